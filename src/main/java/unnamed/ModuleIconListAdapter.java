/*
 * Adapter for rows made of an icon, a title and a subtitle, drawn from a typed list of
 * ChoiceModel. The constructor turns the style's iconSize code into one pixel size shared by every
 * row. getView reuses row views through a ModuleIconHolder and shows or hides each part depending
 * on whether the item supplies it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleIconListAdapter extends BaseAdapter {

    public ModuleIconListAdapter(ModulePageLayout moduleLayout,
            Context context, ArrayList<ChoiceModel> arrayList,
            ItemStyle style) {
        // initialization
        items = arrayList;
        this.context = context;
        pageLayout = moduleLayout;

        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        config = style;

        // Codes 1, 2 and 3 pass 32, 64 and 96 to DensityUtil.dipToPx; any other code also gets the
        // 96 size.
        switch (config.iconSize) {
        case 1:
            itemSize = DensityUtil.dipToPx(context, 32.0f);
            break;

        case 2:
            itemSize = DensityUtil.dipToPx(context, 64.0f);
            break;

        case 3:
            itemSize = DensityUtil.dipToPx(context, 96.0f);
            break;

        default:
            itemSize = DensityUtil.dipToPx(context, 96.0f);
            break;
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ChoiceModel choiceModel = items.get(position);
        ModuleIconHolder holder;

        // A recycled view without a tag is treated like no view at all, so the cast in the else
        // branch only ever meets holders created here.
        if ((convertView == null) || (convertView.getTag() == null)) {
            holder = new ModuleIconHolder(this);
            convertView = inflater.inflate(R.layout.adv_horizontallist_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.list_item_title);

            holder.subtitleView = (TextView) convertView.findViewById(R.id.app_info_list_item_subtitle);

            holder.imageView = (ImageView) convertView.findViewById(R.id.app_info_list_item_img);

            convertView.setTag(holder);
        }
        else{
        holder = (ModuleIconHolder) convertView.getTag();
        }

        // An item without an image hides the icon, so a reused row does not keep showing the
        // previous item's picture.
        if (!choiceModel.imageUrl.equals("")) {
            holder.imageView.setVisibility(View.VISIBLE);
            // Only the single size goes to the URL builder, and the loader gets itemSize as the
            // width and 0 as the height.
            ModulePageLayout.getImageLoader(pageLayout).loadImage(
                    context,
                    ApiClient.buildImageUrl(context, choiceModel.imageUrl, itemSize),
                    holder.imageView, ModulePageLayout.getImageHandler(pageLayout),
                    itemSize, 0, null, 0);
        }else{
            holder.imageView.setVisibility(View.GONE);
        }

        // A null or empty title hides the view; the null test comes first, so equals is never
        // called on null.
        if ((choiceModel.title == null) || (choiceModel.title.equals(""))) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            // A title view hidden for an earlier item is shown again when the view is reused.
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(choiceModel.title);
            // Colours are reapplied from the style on every bind, so all rows share them.
            holder.titleView.setTextColor(config.titleColor);
        }

        if ((choiceModel.subtitle == null) || (choiceModel.subtitle.equals(""))) {
            holder.subtitleView.setVisibility(View.GONE);
        } else {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(choiceModel.subtitle);
            holder.subtitleView.setTextColor(config.subtitleColor);
        }

        return convertView;
    }

    private int itemSize;
    private ItemStyle config;
    private LayoutInflater inflater;
    private ArrayList<ChoiceModel> items;
    private Context context;
    private ModulePageLayout pageLayout;
}

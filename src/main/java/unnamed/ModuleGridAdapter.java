/*
 * Grid adapter that turns a list of ChoiceModel into image cells with optional titles. The
 * constructor fixes one cell size for the whole grid from the page's content width, the column
 * count and an aspect-ratio code. getView sizes each new cell to that size and asks the page's
 * image loader for a picture at that size. A cell's picture comes from its own imageUrl or, for a
 * type-2 link with no own image, from the linked detail's cover or icon.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleGridAdapter extends BaseAdapter {

    public ModuleGridAdapter(ModulePageLayout moduleLayout,
            Context context, ArrayList itemList, int gridStyle,
            ItemStyle cellStyle) {

        // initialize variables
        style = 0;
        items = itemList;
        this.context = context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemStyle = cellStyle;
        pageLayout = moduleLayout;

        // A column count of 0 or less falls back to one cell across the full width, which keeps
        // the division away from zero. Example: a width of 720 with 3 columns gives 240.
        if (itemStyle.columns > 0)
            itemWidth = ModulePageLayout.getContentWidth(moduleLayout) / itemStyle.columns;
        else
            itemWidth = ModulePageLayout.getContentWidth(moduleLayout);

        // image height from the configured aspect ratio
        switch (itemStyle.imageRatio) {
        // Unknown codes and code 2 both give 4:3; an itemWidth of 240 becomes 180.
        default:
            itemHeight = (3 * itemWidth) / 4;
            break;
        case 1:
            itemHeight = itemWidth;
            break;
        case 2:
            itemHeight = (3 * itemWidth) / 4;
            break;
        case 3:
            itemHeight = itemWidth / 2;
            break;
        case 4:
            // Integer division truncates: a width of 360 gives 360 * 9 / 16 = 202.
            itemHeight = (9 * itemWidth) / 16;
            break;
        case 5:
        case 0:
            // Codes 5 and 0 use a 1000:1618 ratio: a width of 360 gives 360000 / 1618 = 222.
            itemHeight = (1000 * itemWidth) / 1618;
            break;
        case 6:
            itemHeight = itemWidth / 6;
            break;
        case 7:
            itemHeight = itemWidth / 3;
            break;
        }
        // The grid style drives title handling in getView: style 2 always hides titles, and styles
        // 0, 1 and 3 show them unless hideTitle is set.
        style = gridStyle;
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

    public final int getItemWidth() {
        return itemWidth;
    }

    @Override
    public final View getView(int position, View convertView,
            ViewGroup parent) {
        ChoiceModel choiceModel = (ChoiceModel) items.get(position);
        ModuleGridHolder holder;

        // Cells are built once and then recycled. Width and height are applied only here, because
        // every cell of this adapter has the same size.
        if (convertView == null) {
            holder = new ModuleGridHolder();
            convertView = inflater.inflate(R.layout.adv_grid_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_adv_grid_ivadv);
            holder.imageView.getLayoutParams().width = itemWidth;
            holder.imageView.getLayoutParams().height = itemHeight;
            holder.textView = (TextView) convertView.findViewById(R.id.list_item_title);
            // Styles outside 0 to 3 keep the title view as the layout inflates it.
            switch (style) {
            default:
                break;
            case 0:
            case 1:
            case 3:
                if (!itemStyle.hideTitle) {
                    holder.textView.setVisibility(View.VISIBLE);
                    holder.textView.getLayoutParams().width = itemWidth;
                } else {
                    holder.textView.setVisibility(View.GONE);
                }
                break;

            case 2:
                holder.textView.setVisibility(View.GONE);
                break;
            }

            // The holder is stored in the tag, so recycled views skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ModuleGridHolder) convertView.getTag();
        }

        String imgurl = "";

        // without an own image, fall back to the linked content's image
        if ((choiceModel.link.type == 2) && (choiceModel.link.detail != null)
                && (choiceModel.imageUrl.equals(""))) {

            // A cover that exists but has an empty url leaves imgurl empty; the icon is tried only
            // when cover is null.
            if (choiceModel.link.detail.cover != null) {
                if (!choiceModel.link.detail.cover.url.equals("")) {
                    imgurl = choiceModel.link.detail.cover.url;
                }
            } else if (!choiceModel.link.detail.iconUrl.equals("")) {
                imgurl = choiceModel.link.detail.iconUrl;
            }

        } else {
            // This branch handles items that have their own image, links other than type 2, and
            // links without detail. It loads the picture, sets the title and returns on its own.
            imgurl = choiceModel.imageUrl;
            if (!imgurl.equals("")) {
                // The request URL is built for itemWidth by itemHeight, and the loader gets the
                // page's handler and the same size.
                ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.buildImageUrl(context, imgurl, itemWidth, itemHeight),
                        holder.imageView, ModulePageLayout.getImageHandler(pageLayout), itemWidth, itemHeight, null, 0);
            } else {
                holder.imageView.setImageDrawable(null);
            }

            // In style 2, or when titles are hidden, the title is left as first set up.
            if ((style == 2) || (itemStyle.hideTitle))
                return convertView;

            if (choiceModel.title.equals("")) {
                holder.textView.setVisibility(View.GONE);
            } else {
                holder.textView.setVisibility(View.VISIBLE);
                holder.textView.setText(Html.fromHtml(choiceModel.title));
            }

            return convertView;
        }

        // An empty image URL clears the picture of a recycled cell.
        if (!imgurl.equals("")) {
            ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.buildImageUrl(context, imgurl, itemWidth, itemHeight),
                    holder.imageView, ModulePageLayout.getImageHandler(pageLayout), itemWidth, itemHeight, null, 0);
        } else {
            holder.imageView.setImageDrawable(null);
        }

        if ((style == 2) || (itemStyle.hideTitle)) {
            return convertView;
        }

        // The title is set again on every bind because a recycled cell may still hold a previous
        // item's text. Html.fromHtml renders basic HTML tags in the title as formatting.
        if (!choiceModel.title.equals("")) {
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(Html.fromHtml(choiceModel.title));
        } else {
            holder.textView.setVisibility(View.GONE);
        }

        return convertView;
    }

    private ModulePageLayout pageLayout;
    private int style;
    private LayoutInflater inflater;
    private ItemStyle itemStyle;
    private ArrayList items;
    private Context context;
    private int itemHeight;
    /**
     * Pixel width shared by every cell, fixed in the constructor; itemHeight is derived from it.
     */
    private int itemWidth;
}

/*
 * List adapter for the image viewer's menu, built over a list of ActionItem2 entries. Rows reuse a
 * ViewerItemHolder stored as the view tag. Each row's icon, title and click handler come from the
 * item's actionType: 100 opens the main screen and 105 reloads through a viewer task. Items of any
 * other type keep what the recycled row showed, or the freshly inflated layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2766255.ImageViewerActivity;
import cn.zhui.client2766255.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter
{
    final ImageViewerActivity activity;
    Context context;
    private LayoutInflater inflater;
    private ArrayList items;

    public ImageListAdapter(ImageViewerActivity viewerActivity, Context context, ArrayList itemList)
    {
        super();
        activity = viewerActivity;
        this.context = context;
        items = itemList;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        // The position doubles as the id, so ids match items only while the list is unchanged.
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        ViewerItemHolder holder;
        // A view is reused only when its tag is a ViewerItemHolder; any other view is replaced by
        // a fresh inflation.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof ViewerItemHolder))
        {
            holder = new ViewerItemHolder(this);
            view = inflater.inflate(R.layout.viewer_listitem, null);
            holder.icon = (ImageView)view.findViewById(R.id.item_icon);
            holder.title = (TextView)view.findViewById(R.id.title);
            view.setTag(holder);
        } else
        {
            holder = (ViewerItemHolder)view.getTag();
        }
        // The click listener is set on each bind because a recycled row may have served a
        // different action type.
        switch (((ActionItem2)items.get(position)).actionType)
        {
        default:
            break;

        case 100:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ic_menu_home));
            holder.title.setText(activity.getResources().getString(R.string.menu_home));
            view.setOnClickListener(new OpenMainClickListener(this));
            break;

        case 105:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ic_menu_refresh));
            holder.title.setText(activity.getResources().getString(R.string.menu_refresh));
            view.setOnClickListener(new StartViewerTaskClickListener(this));
            break;
        }
        return view;
    }
}

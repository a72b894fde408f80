/*
 * Root view for OptionListActivity. It inflates the menu layout into itself, gives the activity
 * its ListView with a one-pixel divider, and then asks the activity to load the menu.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.OptionListActivity;
import cn.zhui.client2766255.R;

public final class OptionListLayout extends RelativeLayout
{
	public OptionListLayout(OptionListActivity activity, Context context)
	{
		super(context);
        // 加载布局
		inflate(context, R.layout.menu, this);
        // 获取ListView
		activity.listView = ((ListView)findViewById(R.id.list));
		activity.listView.setDividerHeight(1);
        
        OptionListActivity.loadMenu(activity);
	}
}

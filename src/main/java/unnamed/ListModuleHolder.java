/*
 * Inflates the adv_list layout into this LinearLayout and exposes the MyListView it contains, so
 * the caller can give it an adapter and an item click listener.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.ModulePageLayout;
import cn.zhui.client2766255.component.MyListView;

public final class ListModuleHolder extends LinearLayout {

    public ListModuleHolder(ModulePageLayout moduleLayout, Context context) {
        super(context);
        inflate(context, R.layout.adv_list, this);
        listView = (MyListView) findViewById(R.id.lv_app_list);
    }

    public MyListView listView;
}

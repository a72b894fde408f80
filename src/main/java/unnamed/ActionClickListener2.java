/*
 * Handles a click on an article row's action area: dispatches the article's link action through
 * the adapter's activity, then sets the personal center view's need-reload flag that
 * ActivityResultListener3 reads.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

final class ActionClickListener2 implements View.OnClickListener {
	private ItemListAdapter adapter;
	private UserData item;
	
	ActionClickListener2(ItemListAdapter adapter, UserData item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
    public final void onClick(View v) {
    	ActionDispatcher.dispatch(this.adapter.activity, this.item.article.linkAction, null); 
    	WeShopPersonalCenterView.setNeedReload(this.adapter.view, true);
    }
}

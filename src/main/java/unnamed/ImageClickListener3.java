/*
 * Handles a tap on a picture post's image: dispatches the picture's action through the adapter's
 * activity and sets the view's need-reload flag read by ActivityResultListener3.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

final class ImageClickListener3 implements View.OnClickListener {
	private ItemListAdapter adapter;
	private UserData item;
	
	ImageClickListener3(ItemListAdapter adapter, UserData item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
    public final void onClick(View v) {
    	ActionDispatcher.dispatch(this.adapter.activity, this.item.picture.action, null); 
    	WeShopPersonalCenterView.setNeedReload(this.adapter.view, true);
    }
}

/*
 * Handles a tap on a row's right product: dispatches the product's action through the adapter's
 * activity and sets the view's need-reload flag read by ActivityResultListener3.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

final class PairRightClickListener implements View.OnClickListener {
	private PairAdapter adapter;
	private ProductItem pair;
	
	PairRightClickListener(PairAdapter adapter, ProductItem pair) {
		this.adapter = adapter;
		this.pair = pair;
	}
	
	@Override
    public final void onClick(View v) {
    	ActionDispatcher.dispatch(this.adapter.activity, this.pair.action, null); 
    	WeShopPersonalCenterView.setNeedReload(this.adapter.view, true);
    }
}

/*
 * Returns from the order view to the main activity. Together, the two flags finish the activities
 * stacked above main and hand the intent to the existing main instance.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.main;
import cn.zhui.client2766255.view.WeShopMyOrderView;

public final class MyOrderHomeClickListener implements View.OnClickListener {
	
	private WeShopMyOrderView orderView;
	
	public MyOrderHomeClickListener(WeShopMyOrderView oView){
		orderView = oView;
	}
	
	@Override
	public final void onClick(View view) {
		Intent mainIntent = new Intent(WeShopMyOrderView.getActivity(orderView), main.class);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//这两句必须加，否则返回main的时候会重新启动一个新的main
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(orderView).startActivity(mainIntent);
	}

}

/*
 * Applies a freight response to the cart on the UI thread. On success it writes a freight label
 * and text into each cart group's line that matches a response item, then tells the callback to
 * refresh. It rebuilds the total from the goods price plus each positive fee and shows that total
 * with two decimals. On failure it shows the server message in a dialog.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopOrderCartView;

import java.util.ArrayList;

final class FreightResultRunnable implements Runnable {
	
	private FreightCalcTask task;
	private FreightResult freight;
	
	FreightResultRunnable(FreightCalcTask freightListener, FreightResult freightResult) {
		task = freightListener;
		freight = freightResult;
	}
	
	@Override
	public final void run() {
		if (freight.status.success) {
			// Each cart group is a list whose first element is the CartLine that holds the freight
			// texts. That line is matched to response items by id.
			for (int i = 0; i < task.owner.cartView.cartGroups.size(); i++) {
				CartLine cartLine = (CartLine)((ArrayList)task.owner.cartView.cartGroups.get(i)).get(0);
				for (int j = 0; j < freight.items.size(); j++) {
					if(cartLine.id == freight.items.get(j).id){
						// State 1 shows the server message and the formatted fee. States 0 and -1
						// show the no-freight label with the server message as text. Any other
						// state leaves the line untouched.
						switch(freight.items.get(j).info.state){
						case 1:  
							cartLine.freightLabel = freight.items.get(j).info.message;
							cartLine.freightText = freight.items.get(j).info.fee.format();
				            break;
						case 0:
						case -1:
							cartLine.freightLabel = WeShopOrderCartView.getActivity(task.owner.cartView).getResources().getString(R.string.cart_freight_none);
				            cartLine.freightText = freight.items.get(j).info.message;
				            break;
						}
					}	
				}
			}
			task.owner.callback.notifyDataSetChanged();
			// The total restarts from the goods price on each response, so repeated freight
			// results do not pile up. For example, goods of 100 with fees "8" and "12.5" show as
			// 120.50 after the prefix.
			WeShopOrderCartView.setTotalPrice(task.owner.cartView, WeShopOrderCartView.getGoodsPrice(task.owner.cartView));
			for(int i = 0;i < freight.items.size();i++){
				CartOrderInfo info = freight.items.get(i).info;
				// Only items with a positive state and a non-empty fee amount are added to the
				// total.
				if(info.state > 0 && info.fee != null && info.fee.amount != null && !info.fee.amount.equals("")){
					WeShopOrderCartView.addToTotalPrice(task.owner.cartView, Double.parseDouble(info.fee.amount));
				}
			}
			
			WeShopOrderCartView.getTotalPriceView(task.owner.cartView).setText(WeShopOrderCartView.getPricePrefix(task.owner.cartView)
					+ String.format("%.2f", WeShopOrderCartView.getTotalPrice(task.owner.cartView)));
		} else {
			WeShopOrderCartView.showMessageDialog(task.owner.cartView, WeShopOrderCartView.getActivity(task.owner.cartView), freight.status.message);
		}
	}
}

package unnamed;

import cn.zhui.client2766255.view.WeShopMyOrderView;

/**
 * Passes order data to the WeShopMyOrderView it holds, by calling bindOrder on it.
 */
public class WeShopOrderController {
    public final WeShopMyOrderView orderView;

    public WeShopOrderController(WeShopMyOrderView view) {
        orderView = view;
    }

    public void setOrderData(OrderInfo data) {
        orderView.bindOrder(data);
    }
}

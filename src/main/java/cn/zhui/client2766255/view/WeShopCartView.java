package cn.zhui.client2766255.view;

import android.content.Context;

/** The user's cart, on its own screen or in another (CartTask); it checks out in place. */
public class WeShopCartView extends WeShopOrderCartView {
	/**
	 * All behaviour comes from WeShopOrderCartView; this class adds only the constructor.
	 */
	public WeShopCartView(Context context) {
		super(context);
	}
}

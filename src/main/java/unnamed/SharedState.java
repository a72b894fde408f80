package unnamed;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

/** A load of the personal center's products, whose page the appliers update. */
public abstract class SharedState {
	/**
	 * Package-private and unset here; it stays null until someone assigns it.
	 */
	WeShopPersonalCenterView view;
}

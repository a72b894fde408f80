/*
 * One PairAdapter row: a left and a right product, where a null right is hidden.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

public final class ItemPair {
	
	public ProductItem left;

	public ProductItem right;

	public ItemPair(WeShopPersonalCenterView view) {}
	
}

/*
 * On any page selection, ignores the index and rewrites the price text as the label followed by
 * count times unit price to two decimals; e.g. count 3 at 9.5 gives the label plus "28.50" under
 * the default locale.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopDetailPageView;

public final class PriceUpdateListener implements PageSelectedListener {
    public PriceUpdateListener(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    private WeShopDetailPageView pageView;

    @Override
    public final void onPageSelected(final int current) {
        WeShopDetailPageView.getPriceText(this.pageView)
                .setText(
                        WeShopDetailPageView.getData(this.pageView).detail.priceInfo.priceLabel
                                + String.format(
                                        "%.2f",
                                        WeShopDetailPageView.getCounter(this.pageView).getCount()
                                                * WeShopDetailPageView.getUnitPrice(this.pageView)));
    }
}

/*
 * On click while online, shows the detail view's loading dialog and starts a new thread running
 * SearchRunnable, which dismisses it; offline clicks do nothing. The field is package-visible so
 * SearchRunnable can reach the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2766255.view.WeShopDetailPageView;

public final class SearchClickListener2 implements View.OnClickListener {
    public SearchClickListener2(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    final WeShopDetailPageView pageView;

    @Override
    public final void onClick(final View v) {
        if (DensityUtil.isOnline((Context) WeShopDetailPageView.getContext(this.pageView))) {
            WeShopDetailPageView.getLoadingDialog(this.pageView).show();
            new Thread(new SearchRunnable(this)).start();
        }
    }
}

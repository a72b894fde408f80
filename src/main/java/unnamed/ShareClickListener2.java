/*
 * On click, opens ShareActivity with the detail's title, its first image URL when the list is not
 * empty, the fixed string "description" and the view's action item as extras. An empty image list
 * leaves the "ImageURL" extra out entirely, so the receiver must handle a missing key.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.ShareActivity;
import cn.zhui.client2766255.view.WeShopDetailPageView;

public final class ShareClickListener2 implements View.OnClickListener {
    public ShareClickListener2(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    private WeShopDetailPageView pageView;

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(WeShopDetailPageView.getContext(this.pageView),
                ShareActivity.class);
        intent.putExtra("Title", WeShopDetailPageView.getData(this.pageView).detail.title);
        // The size check keeps get(0) from being called on an empty image list.
        if (WeShopDetailPageView.getData(this.pageView).detail.imageUrls.size() > 0) {
            intent.putExtra("ImageURL", WeShopDetailPageView.getData(this.pageView).detail.imageUrls
                    .get(0));
        }
        intent.putExtra("Description", "description");
        intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.pageView));
        WeShopDetailPageView.getContext(this.pageView).startActivity(intent);
    }
}

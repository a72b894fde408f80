package unnamed;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * Appends a loaded reply page to the active tab's list on the UI thread.
 */
final class TabListUpdateRunnable implements Runnable {

    TabListUpdateRunnable(WeiboTabLoadRunnable runnable) {
        outer = runnable;
    }

    @Override
    public final void run() {
        switch (WeiboDetailPageView.h(outer.view)) {
            case 1:
                if (WeiboDetailPageView.l(outer.view).content.replies.list.size() > 0) {
                    try {
                        // The last row is removed on the assumption that it is the "more" tip row
                        // added by the previous page.
                        WeiboDetailPageView.m(outer.view).items.remove(WeiboDetailPageView.m(outer.view).getCount() - 1);
                        for (ListEntry entry : WeiboDetailPageView.l(outer.view).content.replies.list) {
                            WeiboDetailPageView.m(outer.view).items.add(entry);
                        }

                        if (WeiboDetailPageView.l(outer.view).content.replies.nextCursor != null) {
                            // A new tip row is added only when another page exists, and the page
                            // index for that tab advances by one.
                            WeiboDetailPageView.m(outer.view).items.add(new TipItem(WeiboDetailPageView.b(outer.view).getString(R.string.replies_count_number)));
                            WeiboDetailPageView.a(outer.view, WeiboDetailPageView.l(outer.view).pageInfo.pageIndex + 1);
                        }
                        WeiboDetailPageView.m(outer.view).notifyDataSetChanged();
                        // The list height is recomputed after the items change so that all rows
                        // stay visible.
                        outer.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.n(outer.view));

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (WeiboDetailPageView.l(outer.view).content.replies.list.size() > 0) {
                    try {
                        // Same as tab 1, using the second adapter and that tab's page index.
                        WeiboDetailPageView.o(outer.view).items.remove(WeiboDetailPageView.o(outer.view).getCount() - 1);
                        for (ListEntry entry : WeiboDetailPageView.l(outer.view).content.replies.list) {
                            WeiboDetailPageView.o(outer.view).items.add(entry);
                        }

                        if (WeiboDetailPageView.l(outer.view).content.replies.nextCursor != null) {
                            WeiboDetailPageView.o(outer.view).items.add(new TipItem(WeiboDetailPageView.b(outer.view).getString(R.string.replies_count_number)));
                            WeiboDetailPageView.b(outer.view, WeiboDetailPageView.l(outer.view).pageInfo.pageIndex + 1);
                        }
                        WeiboDetailPageView.o(outer.view).notifyDataSetChanged();
                        outer.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.n(outer.view));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // The dialog is dismissed even when the page is empty or the update threw.
        WeiboDetailPageView.f(outer.view).dismiss();
    }

    private WeiboTabLoadRunnable outer;
}

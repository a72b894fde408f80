/*
 * Runs on the UI thread after a tab page of replies has loaded. It appends the page to the list
 * for the current tab: tab 1 fills the comments adapter and tab 2 the forwards adapter. The
 * adapter's last item is removed and the new entries are appended. A tip row is added and the
 * tab's page counter advanced only when the server returned a next cursor. The list height is then
 * recomputed, and the loading dialog is dismissed for any tab.
 */
package unnamed;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeiboDetailPageView;

import java.util.ArrayList;

final class TabListUpdateRunnable implements Runnable {

    TabListUpdateRunnable(WeiboTabLoadRunnable runnable) {
        outer = runnable;
    }

    @Override
    public final void run() {
        switch (WeiboDetailPageView.getTab(outer.view)) {
            case 1:
                // An empty page leaves the list unchanged, and only the dialog below is dismissed.
                if (WeiboDetailPageView.getPage(outer.view).content.replies.list.size() > 0) {
                    try {
                        // The last row is dropped before appending. If the list was 10 entries
                        // plus a tip row, 5 new entries and a next cursor leave 15 entries plus
                        // one new tip.
                        WeiboDetailPageView.getComments(outer.view).items.remove(WeiboDetailPageView.getComments(outer.view).getCount() - 1);
                        for (ListEntry entry : WeiboDetailPageView.getPage(outer.view).content.replies.list) {
                            WeiboDetailPageView.getComments(outer.view).items.add(entry);
                        }

                        if (WeiboDetailPageView.getPage(outer.view).content.replies.nextCursor != null) {
                            WeiboDetailPageView.getComments(outer.view).items.add(new TipItem(WeiboDetailPageView.getActivity(outer.view).getString(R.string.replies_count_number)));
                            // The next request uses the loaded page's index plus one, so after
                            // page 2 the counter becomes 3.
                            WeiboDetailPageView.setCommentsPage(outer.view, WeiboDetailPageView.getPage(outer.view).pageInfo.pageIndex + 1);
                        }
                        WeiboDetailPageView.getComments(outer.view).notifyDataSetChanged();
                        outer.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getRepliesList(outer.view));

                    }
                    catch (Exception e) {
                        // An exception skips the rest of this tab's update, but the dialog below
                        // is still dismissed.
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (WeiboDetailPageView.getPage(outer.view).content.replies.list.size() > 0) {
                    try {
                        WeiboDetailPageView.getForwards(outer.view).items.remove(WeiboDetailPageView.getForwards(outer.view).getCount() - 1);
                        for (ListEntry entry : WeiboDetailPageView.getPage(outer.view).content.replies.list) {
                            WeiboDetailPageView.getForwards(outer.view).items.add(entry);
                        }

                        if (WeiboDetailPageView.getPage(outer.view).content.replies.nextCursor != null) {
                            WeiboDetailPageView.getForwards(outer.view).items.add(new TipItem(WeiboDetailPageView.getActivity(outer.view).getString(R.string.replies_count_number)));
                            WeiboDetailPageView.setForwardsPage(outer.view, WeiboDetailPageView.getPage(outer.view).pageInfo.pageIndex + 1);
                        }
                        WeiboDetailPageView.getForwards(outer.view).notifyDataSetChanged();
                        // Tab 2 resizes the list returned by getRepliesList, the same list tab 1
                        // resizes.
                        outer.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getRepliesList(outer.view));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // Sits outside the switch, so it runs for every tab value, including values other than 1
        // and 2.
        WeiboDetailPageView.getLoadingDialog(outer.view).dismiss();
    }

    private WeiboTabLoadRunnable outer;
}

/*
 * Moves the most recently loaded page of items into the view's comment list, refreshes the list
 * view, and then clears the loading flag.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentUpdateRunnable implements Runnable {
    private WeShopCommentListView view;

    public CommentUpdateRunnable(WeShopCommentListView view) {
    	this.view=view;
    }

    @Override
    public final void run() {
        // During a reload the gathered rows are dropped, so the new page replaces them instead of
        // being appended.
        if (WeShopCommentListView.isReloading(view)) {
        	WeShopCommentListView.getComments(view).clear();
        }

        if (WeShopCommentListView.getCommentList(view).items.size() > 0) {
            for (CommentItem i:WeShopCommentListView.getCommentList(view).items){
            	WeShopCommentListView.getComments(view).add(i);
            }
            // Later pages reuse the current adapter; for example, page 2 grows a 20-row list to
            // 40. Page 1 gets a new adapter over the same list, which is then attached to the list
            // view.
            if (WeShopCommentListView.getPage(view) > 1) {
                WeShopCommentListView.getAdapter(view).notifyDataSetChanged();
            } else {
            	WeShopCommentListView.setAdapter(view, new WeShopCommentAdapter(view,
            			WeShopCommentListView.getActivity(view),
            			WeShopCommentListView.getListConfig(view),
            			WeShopCommentListView.getComments(view)));
            	WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getAdapter(view));
				
            }
        }      
        // This also runs when the page was empty, so loading ends here in both cases.
        WeShopCommentListView.setLoading(view, false);
       
    }
}

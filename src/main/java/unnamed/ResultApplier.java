/*
 * Applies a fetched home page on the handler's thread: stores paging and the result, sets the list
 * view's last-page flag, closes the progress dialog, appends items for later pages or replaces
 * them for page 1, then shows either the list or the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

final class ResultApplier implements Runnable {
	private SharedState owner;
    private HomePageResult result;
    
    ResultApplier(SharedState owner, HomePageResult result) {
    	this.owner = owner;
		this.result = result;
	}
	
    @Override
    public final void run() {
    	WeShopPersonalCenterView.setPageIndex(owner.view, this.result.paging.pageIndex);
    	WeShopPersonalCenterView.setPageCount(owner.view, this.result.paging.pageCount);
    	// The list is on its last page when the index reaches the count, e.g. page 3 of 3; page 2
    	// of 3 clears the flag.
    	if (WeShopPersonalCenterView.getPageIndex(owner.view) == WeShopPersonalCenterView.getPageCount(owner.view)) {
			WeShopPersonalCenterView.getListView(owner.view).lastPage = true;
		} else {
			WeShopPersonalCenterView.getListView(owner.view).lastPage = false;
		}
    	WeShopPersonalCenterView.getProgressDialog(owner.view).dismiss();
    	WeShopPersonalCenterView.setHomePageResult(owner.view, this.result);
    	if (WeShopPersonalCenterView.getPageIndex(owner.view) > 1) {
    		// Later pages append to the kept items, then the whole list is regrouped into pairs,
    		// so the adapter gets pairs built from every page loaded so far.
    		WeShopPersonalCenterView.getItemList(owner.view).addAll(this.result.items);
    		WeShopPersonalCenterView.setPairList(owner.view, WeShopPersonalCenterView.toPairList(owner.view, WeShopPersonalCenterView.getItemList(owner.view)));
    		WeShopPersonalCenterView.getPairAdapter(owner.view).items = WeShopPersonalCenterView.getPairList(owner.view);
	    	WeShopPersonalCenterView.getPairAdapter(owner.view).notifyDataSetChanged();
    	} else {
    		// Page 1 replaces the items; the adapter gets new pairs only when a reload is pending
    		// and an adapter exists, and the pending flag is cleared then.
    		WeShopPersonalCenterView.setItemList(owner.view, this.result.items);
    		if (WeShopPersonalCenterView.isReloadPending(owner.view) && (WeShopPersonalCenterView.getPairAdapter(owner.view) != null)) {
    			WeShopPersonalCenterView.setReloadPending(owner.view, false);
    			WeShopPersonalCenterView.setPairList(owner.view, WeShopPersonalCenterView.toPairList(owner.view, this.result.items));
    			WeShopPersonalCenterView.getPairAdapter(owner.view).items = WeShopPersonalCenterView.getPairList(owner.view);
    			WeShopPersonalCenterView.getPairAdapter(owner.view).notifyDataSetChanged();
    		}
    	}
    	if (WeShopPersonalCenterView.getItemList(owner.view).size() > 0) {
    		WeShopPersonalCenterView.getListView(owner.view).setVisibility(View.VISIBLE);
    		WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(View.GONE);
    	} else {
    		WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(View.VISIBLE);
    		WeShopPersonalCenterView.getListView(owner.view).setVisibility(View.GONE);
    	}
    }
}

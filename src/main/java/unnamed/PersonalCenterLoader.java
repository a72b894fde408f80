/*
 * Loads one page of the personal center list off the UI thread and passes the result to the view's
 * handler. It posts an updater on success, and a failure handler on an unsuccessful status or any
 * exception.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

public final class PersonalCenterLoader implements Runnable {
	final WeShopPersonalCenterView view;

	public PersonalCenterLoader(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			String url = WeShopPersonalCenterView.getActionItem(view).actionParam + "&kid=" + "2";
			// The page size is fixed at 20, and the page index is read from the view, so the index
			// must be set before this runs.
			HomePageResult page = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(view), url, WeShopPersonalCenterView.getPageIndex(view), 20);
			if (page.status.success) {
				WeShopPersonalCenterView.setTotalCount(this.view, page.data.totalCount);
				WeShopPersonalCenterView.setPageCount(this.view, page.data.pageCount);
				// lastPage is set here, before posting, by comparing the current index with the
				// page count the server just returned; for example, page 3 of 3 marks the last
				// page.
				if (WeShopPersonalCenterView.getPageIndex(view) == WeShopPersonalCenterView.getPageCount(view)) {
					WeShopPersonalCenterView.getListView(view).lastPage = true;
				} else {
					WeShopPersonalCenterView.getListView(view).lastPage = false;
				}

				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterUpdater(this, page));
			} else {
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterFailureHandler(this));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterFailureHandler(this));
			e.printStackTrace();
		}
	}
}

/*
 * Runs one search request off the UI thread for a category id, a tag and keywords that are fixed
 * at construction. It stores the returned items and paging figures on the home view, then posts a
 * success, failure or error handler to the view's handler. The page index is read from the view at
 * run time.
 */
package unnamed;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.WeShopShopHomeView;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class SearchItemsLoadTask implements Runnable {
	final WeShopShopHomeView view;

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopShopHomeView.getActivity(view);
			String param = WeShopShopHomeView.getActionItem(view).actionParam;
			long categoryId = this.id;
			String tagValue = this.tag;
			String keywords = this.keyword;
			int pageIndex = WeShopShopHomeView.getPageIndex(view);
			// The URL is built from the base address, the search path with the configured
			// extension, the action item's parameters, then cid, tag, keywords, CurrentPage and a
			// page size of 20, and finally the common parameters. For example, category 5 on page
			// 2 adds cid=5 and CurrentPage=2.
			String baseUrl = ApiConfig.getBaseUrl(activity, "");
			String extension = ApiConfig.extension;
			StringBuilder builder = new StringBuilder();
			builder.append(baseUrl);
			builder.append("/weshop/shop/WsSearchItems.");
			builder.append(extension);
			builder.append("?");
			builder.append(param);
			builder.append("&cid=");
			builder.append(categoryId);
			builder.append("&tag=");
			builder.append(URLEncoder.encode(tagValue));
			builder.append("&keywords=");
			// The tag and the keywords are URL-encoded; actionParam is appended as it is.
			builder.append(URLEncoder.encode(keywords));
			builder.append("&CurrentPage=");
			builder.append(pageIndex);
			builder.append("&PageSize=");
			builder.append(20);
			builder.append(ApiConfig.getCommonParams(activity));
			String url = builder.toString();
			// The response is fetched and parsed on this thread; a thrown exception skips to the
			// catch block below.
			SearchItemsResult result = new SearchItemsResult(HttpClient.request(activity, url, 0, true, false));
			if (result.status.success) {
				// Results accumulate across pages; the first page hands the adapter all loaded
				// items, later pages the new items only, which the adapter adds.
				WeShopShopHomeView.getLoadedItems(view).addAll(result.items);
				if (WeShopShopHomeView.isFirstPage(view)) {
					WeShopShopHomeView.setItems(view, new ArrayList(WeShopShopHomeView.getLoadedItems(view)));
					WeShopShopHomeView.setHasMore(view, false);
				} else {
					WeShopShopHomeView.setItems(view, result.items);
				}

				WeShopShopHomeView.setPageCount(view, result.pageInfo.pageCount);
				WeShopShopHomeView.setTotalCount(view, result.pageInfo.totalCount);
				// The last-page flag compares the current page index with the view's total-pages
				// value; for example, index 4 against 4 pages marks the list as on its last page.
				if (WeShopShopHomeView.getPageIndex(view) == WeShopShopHomeView.getTotalPages(view)) {
					WeShopShopHomeView.getListView(view).lastPage = true;
				} else {
					WeShopShopHomeView.getListView(view).lastPage = false;
				}

				WeShopShopHomeView.setHasMore(view, false);
				// All results are already stored on the view, so the success handler reads them
				// from there rather than from this task.
				WeShopShopHomeView.getHandler(view).post(new SearchItemsSuccessHandler(this));
			} else {
				WeShopShopHomeView.getHandler(view).post(new SearchItemsFailureHandler(this, result));
			}
		} catch (Exception e) {
			// Any exception during building, fetching or parsing posts the error handler, which
			// only dismisses the loading dialog.
			WeShopShopHomeView.getHandler(view).post(new SearchItemsErrorHandler(this));
			e.printStackTrace();
		}

	}

	private long id;
	private String tag;
	private String keyword;

	public SearchItemsLoadTask(WeShopShopHomeView view, long id, String tag, String keyword) {
		this.view = view;
		this.id = id;
		this.tag = tag;
		this.keyword = keyword;
	}
}

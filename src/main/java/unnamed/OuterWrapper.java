package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2766255.view.WeShopDetailPageView;

/**
 * Sends the favourite change in the background and hands the answer to the page: the entry goes
 * in or out, or the note of a refusal shows.
 */
final class OuterWrapper extends AsyncTask<Object, Object, Object> {
	final FavoriteClickListener listener;

	OuterWrapper(FavoriteClickListener listener) {
		this.listener = listener;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ItemInfo data = WeShopDetailPageView.getData(listener.pageView);
		try {
			ItemWrapper wrapper = new ItemWrapper(ApiClient.setFavorite(WeShopDetailPageView.getContext(listener.pageView),
					data.detail.itemId, !data.detail.loaded));
			if (!wrapper.status.success) {
				WeShopDetailPageView.getHandler(listener.pageView).post(new LoadPageRunnable(this, wrapper));
			} else if (data.detail.loaded) {
				WeShopDetailPageView.getHandler(listener.pageView).post(new RemoveItemRunnable(this, wrapper));
			} else {
				WeShopDetailPageView.getHandler(listener.pageView).post(new InsertItemRunnable(this, wrapper));
			}
		} catch (Exception e) {
			ApiClient.log("favourite not changed: " + e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		WeShopDetailPageView.hideLoading(listener.pageView);
	}

	@Override
	protected void onCancelled() {
		WeShopDetailPageView.hideLoading(listener.pageView);
	}
}

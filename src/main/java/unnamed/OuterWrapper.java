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
			return new ItemWrapper(ApiClient.setFavorite(WeShopDetailPageView.getContext(listener.pageView),
					data.detail.itemId, !data.detail.loaded));
		} catch (Exception e) {
			ApiClient.log("favourite not changed: " + e);
			// A failed call returns null, which onPostExecute takes as nothing to do beyond hiding
			// loading.
			return null;
		}
	}

	/** On the page's thread, unless the page was left. */
	@Override
	protected void onPostExecute(Object result) {
		WeShopDetailPageView.hideLoading(listener.pageView);
		ItemWrapper wrapper = (ItemWrapper) result;
		if (wrapper == null) {
			return;
		}
		// A refusal shows its note; the page's entry is left as it was.
		if (!wrapper.status.success) {
			new LoadPageRunnable(this, wrapper).run();
		} else if (WeShopDetailPageView.getData(listener.pageView).detail.loaded) {
			new RemoveItemRunnable(this, wrapper).run();
		} else {
			new InsertItemRunnable(this, wrapper).run();
		}
	}

	@Override
	protected void onCancelled() {
		WeShopDetailPageView.hideLoading(listener.pageView);
	}
}

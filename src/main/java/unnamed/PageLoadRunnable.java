/*
 * Renders the site page into the main activity's content view. It applies the page's background
 * color and image, then asks the page renderer to build the page. If rendering succeeds, it shows
 * the main view and ends the loading state.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;

public final class PageLoadRunnable implements Runnable {
	private main activity;

	public PageLoadRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// A color of 0 is treated as unset, so fully transparent black is never applied.
		if (main.getSiteData(this.activity).pageConfig.backgroundColor != 0) {
			main.getContentView(this.activity).setBackgroundColor(
					main.getSiteData(this.activity).pageConfig.backgroundColor);
		}
		// A null or empty image name is skipped. Otherwise BackgroundImageTask loads the image
		// asynchronously.
		if ((main.getSiteData(this.activity).pageConfig.backgroundImage != null)&&(!main.getSiteData(this.activity).pageConfig.backgroundImage.equals(""))) {
			new BackgroundImageTask(this.activity, main.getContentView(this.activity),
					main.getSiteData(this.activity).pageConfig.backgroundImage).execute();
		}
		ApiClient.log("addModulePage          1");
		// If renderPage returns false, no view changes, the loading flag stays set, and page-ready
		// is not raised.
		if (main.getPageRenderer(this.activity).renderPage(
				main.getSiteData(this.activity).pageConfig, null)) {
			main.getContentView(this.activity).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.content_view).setVisibility(
					View.GONE);
			this.activity.findViewById(R.id.load_view).setVisibility(View.GONE);
			this.activity.findViewById(R.id.main_view).setVisibility(
					View.VISIBLE);
			this.activity.findViewById(R.id.loading_view).setVisibility(
					View.VISIBLE);
			main.setPageReady(true);
			main.setLoading(this.activity, false);
		}
	}
}

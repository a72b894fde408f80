package unnamed;

import android.webkit.WebChromeClient;

import cn.zhui.client2766255.HtmlModeActivity;

/** Joins the html mode's views to their listeners: the page, the drag handle and the back button. */
public final class HtmlViewSetup {
	final HtmlModeActivity activity;
	final HtmlViewHost host;

	/**
	 * The activity's web view and drag views must exist before this runs.
	 */
	public HtmlViewSetup(HtmlModeActivity activity) {
		this.activity = activity;
		// Built after activity is set, since its constructor reads parent.activity.
		host = new HtmlViewHost(this);
		activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		activity.webView.setOnTouchListener(new HtmlToolbarTouchListener(this));
		HtmlModeActivity.getDragHandle(activity).setOnTouchListener(new HtmlDragTouchListener(this));
		HtmlModeActivity.getDragOverlay(activity).setOnTouchListener(new HtmlModeTouchListener(host));
	}
}

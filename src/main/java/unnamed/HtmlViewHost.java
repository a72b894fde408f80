package unnamed;

import cn.zhui.client2766255.HtmlModeActivity;

/** The html mode's floating back button's side of the setup. */
final class HtmlViewHost {
	final HtmlViewSetup parent;
	final HtmlModeActivity activity;

	HtmlViewHost(HtmlViewSetup parent) {
		this.parent = parent;
		// Read at construction, so the parent's activity must already be set.
		this.activity = parent.activity;
	}
}

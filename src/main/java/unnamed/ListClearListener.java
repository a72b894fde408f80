/*
 * Refresh callback that empties the given CListFullView through its static clearItems helper.
 */
package unnamed;

import cn.zhui.client2766255.view.CListFullView;

public final class ListClearListener implements RefreshCallback {
	private CListFullView view;

	public ListClearListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public void onRefresh() {
		CListFullView.clearItems(this.view);
	}
}

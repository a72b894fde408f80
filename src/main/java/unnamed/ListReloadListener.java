/*
 * Update callback that, like ListRefreshListener, calls reloadItems on its CListFullView.
 */
package unnamed;

import cn.zhui.client2766255.view.CListFullView;

public final class ListReloadListener implements UpdateCallback {
	private CListFullView view;

	public ListReloadListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public void onUpdate() {
		CListFullView.reloadItems(this.view);
	}
}

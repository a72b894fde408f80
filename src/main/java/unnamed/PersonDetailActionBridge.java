/*
 * Refresh callback that asks the view's activity to refresh with the page data currently stored on
 * the view.
 */
package unnamed;

import cn.zhui.client2766255.view.PersonDetailPageView;

public final class PersonDetailActionBridge implements RefreshCallback {
    private PersonDetailPageView view;

    public PersonDetailActionBridge(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        PersonDetailPageView.getActivity(view).refresh(PersonDetailPageView.getPageData(view));
    }
}

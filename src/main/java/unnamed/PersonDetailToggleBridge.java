/*
 * Update callback that redraws the person detail page by calling refreshPage with the view and its
 * activity.
 */
package unnamed;

import cn.zhui.client2766255.view.PersonDetailPageView;

public final class PersonDetailToggleBridge implements UpdateCallback {
    private PersonDetailPageView view;

    public PersonDetailToggleBridge(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onUpdate() {
        PersonDetailPageView.refreshPage(view, PersonDetailPageView.getActivity(view));
    }
}

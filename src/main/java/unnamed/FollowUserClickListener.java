/*
 * On click, builds a follow action whose parameter carries the target user id, e.g. "&toUID=42"
 * for id 42, and executes it as an ActionTask bound to the finish view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopFinishView;

public final class FollowUserClickListener implements View.OnClickListener {
    public FollowUserClickListener(final WeShopFinishView pageView, final long userId) {
        this.pageView = pageView;
        this.userId = userId;
    }

    private WeShopFinishView pageView;

    private long userId;

    @Override
    public final void onClick(final View view) {
        final ActionItem2 action = new ActionItem2();
        action.actionType = ActionDispatcher.TYPE_FOLLOW;
        action.actionParam = "&toUID=" + this.userId;
        new ActionTask(WeShopFinishView.getActivity(this.pageView), action, 0, null, null, null)
                .execute();
    }
}

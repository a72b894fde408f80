/*
 * Records the personal-center action type on the user info view, then asks the activity's image
 * loader to fetch the user's avatar into the round image view.
 */
package unnamed;

import cn.zhui.client2766255.component.RoundImageView;
import cn.zhui.client2766255.view.WeShopUserInfoView;

public final class AvatarLoadRunnable implements Runnable {

    public AvatarLoadRunnable(WeShopUserInfoView userInfoView, UserData entry, RoundImageView avatarView) {
        this.userInfoView = userInfoView;
        this.userData = entry;
        this.avatarView = avatarView;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.setLastActionType(userInfoView, ActionDispatcher.TYPE_PERSONAL_CENTER);
        // The same dipToPx result for 70 is used both to size the requested image URL and as the
        // target width and height for the loader.
        WeShopUserInfoView.getActivity(userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(userInfoView), ApiClient.buildImageUrl(WeShopUserInfoView.getActivity(userInfoView), userData.user.avatarUrl, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0f)), avatarView, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0f), DensityUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0f), null, 0);
    }

    private WeShopUserInfoView userInfoView;
    private UserData userData;
    private RoundImageView avatarView;
}

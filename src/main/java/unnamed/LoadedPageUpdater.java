/*
 * Updates the follow controls on the handler's thread after PageLoader has stored fresh shop info,
 * reaching the view through PageLoader and ActivityResultListener3. A followed shop gets the
 * followed label and starts the follow icon's animation; otherwise the label reads the follow text
 * plus TA. Either way the follower count text is rewritten from the stored count, after the
 * followers label and a space.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

final class LoadedPageUpdater implements Runnable {
	private PageLoader outer;
	
	LoadedPageUpdater(PageLoader outer) {
		this.outer = outer;
	}
	
	@Override
	public final void run() {
		if (WeShopPersonalCenterView.getShopInfo(this.outer.outer.view).followed) {
		    WeShopPersonalCenterView.getFollowButtonText(this.outer.outer.view).setText(WeShopPersonalCenterView.getActivity(this.outer.outer.view).getResources().getString(R.string.personal_followed));
		    WeShopPersonalCenterView.getFollowIcon(this.outer.outer.view).startAnimation(WeShopPersonalCenterView.getFollowAnimation(this.outer.outer.view));
		} else {
			WeShopPersonalCenterView.getFollowButtonText(this.outer.outer.view).setText(WeShopPersonalCenterView.getActivity(this.outer.outer.view).getResources().getString(R.string.personal_follow) + "TA"); 
		}
		WeShopPersonalCenterView.getFollowerCountText(this.outer.outer.view).setText(WeShopPersonalCenterView.getActivity(this.outer.outer.view).getResources().getString(R.string.personal_followers) + " "  + WeShopPersonalCenterView.getShopInfo(this.outer.outer.view).followerCount);
	}
}

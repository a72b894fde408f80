/*
 * Applies a successful unfollow on the handler's thread: clears followed, lowers and shows the
 * follower count, and resets the button label.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

final class CountUpdater implements Runnable {
	private CountLoader outer;
	private CountResult result;

	CountUpdater(CountLoader outer, CountResult result) {
		this.outer = outer;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getShopInfo(this.outer.view).followed = false;
		// Pre-decrement: the stored count drops first, so 12 becomes 11 and 11 is shown after the
		// label and a space.
		WeShopPersonalCenterView.getFollowerCountText(this.outer.view).setText(WeShopPersonalCenterView.getActivity(this.outer.view).getResources().getString(R.string.personal_followers) + " "  + --WeShopPersonalCenterView.getShopInfo(this.outer.view).followerCount);
	    WeShopPersonalCenterView.getFollowButtonText(this.outer.view).setText(WeShopPersonalCenterView.getActivity(this.outer.view).getResources().getString(R.string.personal_follow) + "TA"); 
		// A null key keeps the old one.
		if (result.followKey != null) {
			WeShopPersonalCenterView.getShopInfo(this.outer.view).followKey = result.followKey;
		}  
	}
}

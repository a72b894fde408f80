/*
 * Holds the widgets of one friend-dynamic row with up to five photo slots plus praise, comment,
 * reply and like texts; callers fill the package-private fields directly, and the constructor
 * keeps nothing from the view it receives.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.component.RoundImageView;
import cn.zhui.client2766255.view.WeShopFriendDynamicView;

public final class FriendDynamicFullHolder {
    RoundImageView avatarView;

    TextView nameView;

    TextView timeView;

    TextView contentView;

    TextView praiseView;

    TextView commentView;

    TextView replyView;

    TextView likeView;

    LinearLayout picturesLayout;

    ImageView photoView1;

    ImageView photoView2;

    ImageView photoView3;

    ImageView photoView4;

    ImageView photoView5;

    FriendDynamicFullHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}

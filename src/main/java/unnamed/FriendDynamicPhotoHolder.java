/*
 * Holds the widgets of one friend-dynamic row with three photo slots and a footer layout; callers
 * assign the package-private fields, and the constructor ignores the view passed in.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.component.RoundImageView;
import cn.zhui.client2766255.view.WeShopFriendDynamicView;

public final class FriendDynamicPhotoHolder {
    RoundImageView avatarView;

    TextView nameView;

    TextView timeView;

    TextView contentView;

    TextView praiseView;

    LinearLayout picturesLayout;

    ImageView photoView1;

    ImageView photoView2;

    ImageView photoView3;

    LinearLayout footerLayout;

    FriendDynamicPhotoHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}

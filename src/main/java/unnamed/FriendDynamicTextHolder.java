/*
 * Holds the widgets of one friend-dynamic text row, including a status text, two inner layouts and
 * one image; callers set the fields and the constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.component.RoundImageView;
import cn.zhui.client2766255.view.WeShopFriendDynamicView;

public final class FriendDynamicTextHolder {
    RoundImageView avatarView;

    TextView nameView;

    TextView timeView;

    TextView contentView;

    TextView statusView;

    TextView praiseView;

    LinearLayout firstLayout;

    LinearLayout secondLayout;

    ImageView imageView;

    FriendDynamicTextHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}

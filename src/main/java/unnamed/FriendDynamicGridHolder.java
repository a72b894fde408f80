/*
 * Holds the widgets of one friend-dynamic row with two inner layouts, one image and a
 * LayoutImageView grid; callers set the package-private fields, and the constructor argument is
 * not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.component.LayoutImageView;
import cn.zhui.client2766255.component.RoundImageView;
import cn.zhui.client2766255.view.WeShopFriendDynamicView;

public final class FriendDynamicGridHolder {
    RoundImageView avatarView;

    TextView nameView;

    TextView timeView;

    TextView contentView;

    TextView praiseView;

    LinearLayout firstLayout;

    LinearLayout secondLayout;

    ImageView imageView;

    LayoutImageView pictureGrid;

    FriendDynamicGridHolder(WeShopFriendDynamicView weShopFriendDynamicView) {
    }
}

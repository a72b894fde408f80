/*
 * Holds the count, time, name, content and avatar widgets of one row in the last-message list; the
 * constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2766255.view.WeShopMessageLastListView;

public final class LastMessageHolder {
    TextView countView;
    TextView timeView;
    TextView nameView;
    TextView contentView;
    ImageView avatarView;

    LastMessageHolder(WeShopMessageLastListView weShopMessageLastListView) {
    }
}

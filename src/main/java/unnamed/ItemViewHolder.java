/*
 * Holds the looked-up child views of a picture post row, set as the row's tag by ItemListAdapter;
 * tagLayout's size sets the size of the picture loaded into tagImage.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.component.RoundImageView;
import cn.zhui.client2766255.view.WeShopPersonalCenterView;

public final class ItemViewHolder {
	RoundImageView avatar;

	TextView nameText;

	TextView line1Text;

	TextView line2Text;

	TextView line3Text;

	LinearLayout actionLayout;

	View divider;

	LinearLayout tagLayout;

	ImageView tagImage;

	ItemViewHolder(WeShopPersonalCenterView view) {}
}

/*
 * Holds the layout, image, title and price views of both halves of a pair_row, set as the row's
 * tag by PairAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

public final class PairViewHolder {
	LinearLayout leftLayout;

	LinearLayout rightLayout;

	ImageView leftImage;

	ImageView rightImage;

	TextView leftTitle;

	TextView rightTitle;

	TextView leftPrice;

	TextView rightPrice;

	PairViewHolder(WeShopPersonalCenterView view) {}
}

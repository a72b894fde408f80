/*
 * Holds the looked-up child views of an article row, set as the row's tag by ItemListAdapter;
 * tagLayoutImage receives the article's pictures and tagImage follows its showTag flag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.component.LayoutImageView;
import cn.zhui.client2766255.component.RoundImageView;
import cn.zhui.client2766255.view.WeShopPersonalCenterView;

public final class BannerViewHolder {
	RoundImageView avatar;

	TextView nameText;

	TextView line1Text;

	TextView line2Text;

	TextView line3Text;

	LinearLayout actionLayout;

	View divider;

	ImageView tagImage;
	
	LayoutImageView tagLayoutImage;

	BannerViewHolder(WeShopPersonalCenterView view) {}
}

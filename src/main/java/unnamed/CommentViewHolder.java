/*
 * Groups a comment row's avatar, texts, rating icon, like and reply views and picture grid, so
 * each is found once per row; the constructor keeps nothing of the list view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.component.LayoutImageView;
import cn.zhui.client2766255.view.WeShopCommentListView;

/** The views of a comment's row. */
final class CommentViewHolder {
	ImageView avatar;
	TextView name;
	TextView text;
	ImageView ratingIcon;
	TextView time;
	TextView device;
	ImageView likeButton;
	TextView reply;
	LayoutImageView images;
	TextView likeCount;
	LinearLayout likeLayout;

	CommentViewHolder(WeShopCommentListView view) {
	}
}

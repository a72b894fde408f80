/*
 * Caches a share row's icon and label views so that ShareItemAdapter looks them up only once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2766255.ShareActivity;

public final class ShareItemViewHolder {
	ImageView icon;
	TextView label;

	ShareItemViewHolder(ShareActivity shareActivity) {}
}

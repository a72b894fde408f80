/*
 * Caches the row layout and three text views of one logistic row so LogisticAdapter can skip
 * repeated lookups.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2766255.view.WeShopLogisticView;

public final class LogisticItemViewHolder {
    RelativeLayout rowLayout;

    TextView dateTagView;

    TextView timeView;

    TextView contentView;

    LogisticItemViewHolder(WeShopLogisticView weShopLogisticView) {
    }
}

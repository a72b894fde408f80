package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;

/**
 * Inflates the list_item layout into itself and exposes its text and divider views as public
 * fields for callers to fill. The activity argument is not stored.
 */
public final class ListItemView extends LinearLayout {
    public ListItemView(BaseActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.list_item, this);

        divider = findViewById(R.id.mListDivider);
        label = (TextView) findViewById(R.id.mText);
    }

    public TextView label;
    public View divider;
}

/*
 * Inflates the adv_search layout into this LinearLayout and exposes its EditText and the TextView
 * stored as searchButton; SearchClickListener reads the text from searchInput.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.ModulePageLayout;

public final class SearchBarLayout extends LinearLayout {

    public SearchBarLayout(ModulePageLayout moduleLayout, Context context) {

        super(context);
        inflate(context, R.layout.adv_search, this);
        searchInput = (EditText) findViewById(R.id.et_query);
        searchButton = (TextView) findViewById(R.id.tv_query);
    }

    public EditText searchInput;
    public TextView searchButton;
}

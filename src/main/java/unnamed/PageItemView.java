/*
 * Builds one page label from the page_item layout and styles its text view from an ItemStyle,
 * using the active colour and style variant 1 for the active page, otherwise variant 2.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.FrameTextView;
import cn.zhui.client2766255.component.ModulePageLayout;

public final class PageItemView extends LinearLayout {
	public FrameTextView text;

	public PageItemView(ModulePageLayout pageLayout, Context context, ItemStyle style, boolean isActive) {
		super(context);
		inflate(context, R.layout.page_item, this);
		text = (FrameTextView)findViewById(R.id.page_item_text);
		if(style.columns > 0 && style.displayMode > 1) {
			// Width splits the content width less 20 among the columns, less 3 each; e.g. 500 wide
			// with 4 columns gives 480 / 4 - 3 = 117.
			text.getLayoutParams().width = (ModulePageLayout.getContentWidth(pageLayout) - 20) / (style.columns) - 3;
			if(style.displayMode == 3) {
				text.setSingleLine(true);
			}
		}
		
		text.applyStyle(style, isActive ? 1 : 2, ModulePageLayout.getDisplayContext(pageLayout));
		if (isActive) {
			text.setTextColor(style.activeTextColor);
		} else {
			text.setTextColor(style.textColor);
		}
		
		text.setTextSize(15 * 1.0f);
		text.setPadding(10, 10, 10, 10);
		// Alignment 1 centres, 2 and 3 align left or right with vertical centring; any other value
		// keeps the layout's gravity.
		switch (style.alignment) {
		case 1:
			text.setGravity(Gravity.CENTER);
			break;
		case 2:
			text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			break;
		case 3:
			text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			break;
		default:
			break;
		}

	}

}

/*
 * Footer for an XListView, inflated from pull_footer, holding a loading view, an arrow and a
 * status text. setState picks which of these show, while the margin and height methods change the
 * loading view's layout params to size the footer.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.XListView;

public final class PullFooterView extends LinearLayout {
	private Context context;
	private View arrowView;
	private View loadingView;
	private TextView statusText;

	public PullFooterView(XListView listView, Context context) {
		super(context);
		this.context = context;
		LinearLayout view = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.pull_footer, null);
		addView(view);
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		loadingView = view.findViewById(R.id.pull_page_footer_loading);
		arrowView = view.findViewById(R.id.pull_page_footer_arrow);
		statusText = (TextView) view.findViewById(R.id.pull_page_footer_status);
	}

	public final void setState(int state) {
		// Both views are hidden first so each state starts from the same base.
		statusText.setVisibility(View.INVISIBLE);
		arrowView.setVisibility(View.INVISIBLE);
		// State 1 shows the loading text, 2 shows the arrow and the status text with its last
		// wording, 0 removes both from layout, and any other value shows the more text.
		if (state == 1) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.pull_loading);
		} else if (state == 2) {
			arrowView.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.VISIBLE);
		} else if (state == 0){
			// GONE, unlike the INVISIBLE set above, also frees the space the two views took.
			statusText.setVisibility(View.GONE);
			arrowView.setVisibility(View.GONE);
		} else {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.pull_more);
		}
	}

	public final void setBottomMargin(int margin) {
		// Negative margins are ignored, leaving the previous bottom margin.
		if (margin >= 0) {
			LayoutParams params = (LayoutParams) loadingView.getLayoutParams();
			params.bottomMargin = margin;
			loadingView.setLayoutParams(params);
		}
	}

	public final int getBottomMargin() {
		LayoutParams params = (LayoutParams) loadingView.getLayoutParams();
		return params.bottomMargin;
	}

	public final void collapse() {
		LayoutParams params = (LayoutParams) loadingView.getLayoutParams();
		params.height = 0;
		loadingView.setLayoutParams(params);
	}

	public final void expand() {
		LayoutParams params = (LayoutParams) loadingView.getLayoutParams();
		// -2 is LayoutParams.WRAP_CONTENT, so expand undoes collapse's zero height and lets the
		// loading view size to its content.
		params.height = -2;
		loadingView.setLayoutParams(params);
	}
	
}

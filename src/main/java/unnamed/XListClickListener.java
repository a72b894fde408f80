/*
 * Calls startLoadMore on the XListView it holds each time the view it listens to is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.component.XListView;

public final class XListClickListener implements View.OnClickListener {

	private XListView listView;

	public XListClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		this.listView.startLoadMore();
	}

}

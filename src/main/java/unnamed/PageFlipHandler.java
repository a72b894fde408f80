/*
 * Flips a rolling page display on the handler's thread each time it receives message 1, such as
 * those posted by PageFlipTask. With more than one page it refills the roller's current and next
 * views from the adapter and advances the page layout's current index, wrapping to 0 after the
 * last page; with one page it only adds the current page.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.client2766255.component.ModulePageLayout;

public final class PageFlipHandler extends Handler {
	private ModulePageLayout pageLayout;
	private int pageCount;
	private RollerModuleLayout holder;
	private ItemStyle style;
	private ModuleIconListAdapter adapter;
	private View view;

	public PageFlipHandler(ModulePageLayout layout, int count, RollerModuleLayout rollerLayout,
			ItemStyle itemStyle, ModuleIconListAdapter iconAdapter, View convertView) {
		pageLayout = layout;
		pageCount = count;
		holder = rollerLayout;
		style = itemStyle;
		adapter = iconAdapter;
		// The convertView argument is ignored, so the adapter is always given a null convertView and builds
		// a fresh view.
		view = null;
	}

	public final void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 1) {
			if (pageCount > 1) {
				// The roller's animation follows the style's display mode and is set before both
				// views are emptied and refilled.
				holder.roller.setAnimation(style.displayMode);
				holder.roller.currentView.removeAllViews();
				holder.roller.nextView.removeAllViews();
				// With pageCount 3 and index 2, index plus 1 is 3, so page 2 shows with page 0
				// next and the index resets to 0; at index 0, pages 0 and 1 show and the index
				// becomes 1.
				if ((ModulePageLayout.getCurrentIndex(pageLayout) + 1) >= pageCount) {
					holder.roller.currentView.addView(adapter
							.getView(ModulePageLayout.getCurrentIndex(pageLayout), view, null));
					holder.roller.nextView.addView(adapter.getView(0, view, null));
					ModulePageLayout.setCurrentIndex(pageLayout, 0);
				} else {
					holder.roller.currentView.addView(adapter
							.getView(ModulePageLayout.getCurrentIndex(pageLayout), view, null));
					holder.roller.nextView.addView(adapter.getView(
							ModulePageLayout.getCurrentIndex(pageLayout) + 1, view, null));
					ModulePageLayout.incrementIndex(pageLayout);
				}
			} else {
				holder.roller.currentView.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout),
						view, null));
			}
		}
	}
}

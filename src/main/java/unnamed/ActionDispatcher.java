package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.component.LayoutRelative;

/** Opens an action by its type, and shows the results that the loads bring back. */
public final class ActionDispatcher {
	/** Opens a module page (PageLoadTask). */
	public static final int TYPE_MODULE_PAGE = 4;
	/** Opens a web address in the in-app browser. */
	public static final int TYPE_URL = 20;

	private ActionDispatcher() {
	}

	public static void dispatch(Context context, ActionItem2 item, InnerItem innerItem) {
		open(context, item, innerItem, 0, null, null);
	}

	/**
	 * Starts the load of the action's type. Mode 0 opens the loaded screen, 1 opens it for a
	 * result, a negative mode embeds its view into the container.
	 */
	public static void open(Context context, ActionItem2 item, InnerItem innerItem, int mode,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		switch (item.actionType) {
		case TYPE_MODULE_PAGE:
			new PageLoadTask(context, item, "", mode, innerItem, container, params).execute();
			break;
		default:
			ApiClient.log("no screen for action type " + item.actionType);
		}
	}

	/** Shows a result's message, or its actions through the alert dialog activity. */
	public static void showResult(Activity activity, String message, PageResult result) {
		activity.runOnUiThread(new ResultDialogTask(result, activity, message));
	}
}

package unnamed;

import android.app.Activity;
import android.content.Context;

/** Opens an action by its type, and shows the results that the loads bring back. */
public final class ActionDispatcher {
	/** Opens a web address in the in-app browser. */
	public static final int TYPE_URL = 20;

	private ActionDispatcher() {
	}

	public static void dispatch(Context context, ActionItem2 item, InnerItem innerItem) {
		ApiClient.log("dispatch type " + item.actionType);
	}

	/** Shows a result's message, or its actions through the alert dialog activity. */
	public static void showResult(Activity activity, String message, PageResult result) {
		activity.runOnUiThread(new ResultDialogTask(result, activity, message));
	}
}

/*
 * Defers opening an action: the background step does no work, so its only effect is that
 * onPostExecute later hands the stored action, inner item, mode, container and layout parameters
 * to ActionDispatcher.open on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.component.LayoutRelative;

/** Opens an action once the screen's current work is done, in the given mode. */
public final class ActionTask extends AsyncTask<Object, Object, Object> {
	private final Context context;
	private final ActionItem2 action;
	private final int mode;
	private final InnerItem innerItem;
	private final LayoutRelative container;
	private final RelativeLayout.LayoutParams layoutParams;

	public ActionTask(Context context, ActionItem2 action, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Nothing to load; returning null only lets onPostExecute run after this step.
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		ActionDispatcher.open(context, action, innerItem, mode, container, layoutParams);
	}
}

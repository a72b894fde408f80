/*
 * Receives activity results for an ActionView and acts only on those whose result code is -1, the
 * value of Activity.RESULT_OK. A pending flag kept on the view decides whether a result is stored
 * or passed on to handleActivityResult.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2766255.view.ActionView;

public final class ActivityResultHandler implements
		ActivityResultListener {
	private ActionView actionView;

	public ActivityResultHandler(ActionView actionView) {
		this.actionView = actionView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Results with any other code, such as a cancel, leave the stored values and the pending
		// flag unchanged.
		if (resultCode == -1)
			// The first result is stored; a second one is handed on to the view
			if (!ActionView.isResultPending(this.actionView)) {
				ActionView.setRequestCode(this.actionView, requestCode);
				ActionView.setResultCode(this.actionView, resultCode);
				ActionView.setResultData(this.actionView, data);
				ActionView.setResultPending(this.actionView, true);
			} else {
				ActionView.setResultPending(this.actionView, false);
				this.actionView.handleActivityResult(requestCode, resultCode, data);
			}
	}
}

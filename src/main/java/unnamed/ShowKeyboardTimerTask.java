package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2766255.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Timer task that toggles the soft keyboard through the input method service, using
 * HIDE_NOT_ALWAYS as the hide flag. It runs on the timer's thread when its delay expires.
 */
public final class ShowKeyboardTimerTask extends TimerTask {
	@Override
	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	private WeShopShopHomeView view;

	public ShowKeyboardTimerTask(WeShopShopHomeView view) {
		super();
		this.view = view;
	}
}

package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2766255.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Toggles the soft keyboard when the timer fires; it runs on the timer thread, not the UI thread.
 */
public final class ShowKeyboardTimerTask extends TimerTask {
	@Override
	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService("input_method")).toggleSoftInput(0, 2);
	}

	private WeShopShopHomeView view;

	public ShowKeyboardTimerTask(WeShopShopHomeView view) {
		super();
		this.view = view;
	}
}

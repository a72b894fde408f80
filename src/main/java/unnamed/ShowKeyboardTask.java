package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2766255.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Toggles the soft keyboard when the timer fires; TimerTask runs on the timer's own thread, not
 * the UI thread.
 */
public final class ShowKeyboardTask extends TimerTask {
	@Override
	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService("input_method")).toggleSoftInput(0, 2);
	}

	private WeShopShopHomeView view;

	public ShowKeyboardTask(WeShopShopHomeView view) {
		super();
		this.view = view;
	}
}

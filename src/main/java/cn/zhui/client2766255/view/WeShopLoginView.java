/*
 * Builds a phone login form after init by inflating its layout and attaching four listener
 * classes, each given this view. Those listeners reach the inputs, the activity, the UI handler
 * and the keyboard service through the static accessors. Each view accessor looks its view up by
 * id on every call.
 */
package cn.zhui.client2766255.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.DialogNoOpListener;
import unnamed.FirstOptionClickListener;
import unnamed.LoginClickListener2;
import unnamed.PhoneCodeClickListener;
import unnamed.SecondOptionClickListener;

/** Login with the phone number and the code that the server texts to it; two links below. */
public class WeShopLoginView extends LinearLayout {
	/**
	 * Bound to the thread that constructs the view, so posts through it run there.
	 */
	private final Handler uiHandler = new Handler();
	private BaseActivity activity;

	public WeShopLoginView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity) {
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_login, this);
		// The send-code button is found through the same accessor the listeners use.
		getCodeButton(this).setOnClickListener(new PhoneCodeClickListener(this));
		findViewById(R.id.phone_login).setOnClickListener(new LoginClickListener2(this));
		findViewById(R.id.phone_option1).setOnClickListener(new FirstOptionClickListener(this));
		findViewById(R.id.phone_option2).setOnClickListener(new SecondOptionClickListener(this));
	}

	/**
	 * Shows a dialog with an OK button only, whose click goes to a DialogNoOpListener.
	 */
	public static void showMessageDialog(WeShopLoginView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.OK, new DialogNoOpListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopLoginView view) {
		return view.uiHandler;
	}

	/**
	 * Before init the layout is not inflated, so this returns null.
	 */
	public static EditText getPhoneInput(WeShopLoginView view) {
		return (EditText) view.findViewById(R.id.phone_number);
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return (EditText) view.findViewById(R.id.phone_code);
	}

	public static TextView getCodeButton(WeShopLoginView view) {
		return (TextView) view.findViewById(R.id.phone_send_code);
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}

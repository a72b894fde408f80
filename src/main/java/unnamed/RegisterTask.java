/*
 * Registers an account automatically in the background. On success it stores the returned login
 * string, username and password, marks the app as registered, refreshes the main screen and
 * releases the registration latch. On failure it posts a RegisterFailedRunnable to the shared
 * handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;

public final class RegisterTask extends
		AsyncTask<Object, Object, Object> {
	/**
	 * Stays false unless the response was fetched, parsed and reported success. onPostExecute
	 * reads this field instead of the result argument.
	 */
	private boolean success = false;
	private String title;
	RegisterResponse response;
	Context context;

	public RegisterTask(Context context) {
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			// The URL is the base URL plus "/passport/UserRegAuto.", the extension, a DevName
			// parameter from resources and the common query parameters.
			String url = ApiConfig.getBaseUrl(context, "") + "/passport/UserRegAuto." + ApiConfig.extension + "?DevName=" + context.getString(R.string.devname) + ApiConfig.getCommonParams(context);
			this.response = new RegisterResponse(HttpClient.request(context, url, 0, false, true));
			this.success = this.response.status.success;
			this.title = this.response.status.message;
		} catch (Exception ex) {
			// Any exception, whether from the network or from parsing, is printed and leaves
			// success false, so onPostExecute takes the failure branch.
			ex.printStackTrace();
		}
		return success;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (success == true) {
			ApiConfig.loginString = this.response.loginString;
			String password = this.response.password;
			// The dialog showing the new credentials appears only when the app_autoconfirm string
			// is empty.
			if (this.context.getString(R.string.app_autoconfirm).equals("")) {
				new AlertDialog.Builder(context)
						.setIcon(R.drawable.alert_dialog_icon)
						.setTitle(title)
						.setMessage(context.getString(R.string.reg_noconfirm) + "：\n\n" + context.getString(R.string.app_nickname) + "：" + this.response.username + context.getString(R.string.reg_pwd) + "：" + password + "\n\n" + context.getString(R.string.save_or_not)).show();
			}
			// The credentials go to the private "login" preferences, and commit writes them
			// synchronously.
			SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
			editor.putString("loginstr", this.response.loginString);
			editor.putString("username", this.response.username);
			editor.putString("password", password);
			editor.commit();
			main.registered = true;
			ApiClient.log("reg success");
			main.refreshAfterRegister(this.context);
			// countDown runs only on success, so threads waiting on the latch keep waiting after a
			// failure.
			main.getRegisterLatch().countDown();
			ApiClient.log("ZhuiDebug", "latch.countDown()");
		} else {
			main.getHandler().post(new RegisterFailedRunnable(this));
		}
		super.onPostExecute(result);
	}
}

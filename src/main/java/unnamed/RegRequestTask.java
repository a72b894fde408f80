/*
 * Background registration request. It builds the UserReg URL with the encoded username, the common
 * parameters and, when present, the phone and email. It then parses the reply as a LoginResult. On
 * success it saves the login string in ApiConfig and in the login preferences, sets RESULT_OK and
 * finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2766255.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask implements Runnable {
	private RegClickListener owner;
	private String username;
	private String password;
	private String phone;
	private String email;

	RegRequestTask(RegClickListener owner, String username, String password, String phone, String email) {
		this.owner = owner;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	@Override
	public final void run() {
		try {
			final RegActivity activity = this.owner.parent.activity;
			
			String baseUrl = ApiConfig.getBaseUrl(activity, "");
			
			String url = baseUrl + "/passport/UserReg." + ApiConfig.extension + "?UserName=" + URLEncoder.encode(username) + ApiConfig.getCommonParams(activity);
			
			if (phone != null && !phone.equals("")) {
				url = url + "&UserPhone=" + URLEncoder.encode(phone);
			}
			
			if (email != null && !email.equals("")) {
				url = url + "&UserEmail=" + URLEncoder.encode(email);
			}
			
			// The password is passed as its own argument to HttpClient.request rather than joined
			// into the URL.
			final LoginResult result = new LoginResult(HttpClient.request(activity, url, "PassWord=" + URLEncoder.encode(password), 0, false, true));
			
			// A failed registration or an exception leaves the activity open, and only the stack
			// trace is printed.
			if (result.status.success) {
				ApiConfig.loginString = result.loginString;
				
				SharedPreferences prefs = this.owner.parent.activity.getSharedPreferences("login", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("loginstr", result.loginString);
				editor.putString("username", this.username);
				// An empty password is stored, so UserInfoView later shows the text_thirdlogin
				// label instead of asterisks for this account.
				editor.putString("password", "");
				editor.commit();
				this.owner.parent.activity.setResult(Activity.RESULT_OK);
				this.owner.parent.activity.finish(); //返回原界面
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

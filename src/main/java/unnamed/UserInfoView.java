/*
 * User info screen. It inflates userinfo_layout, sets the header, and fills the username and
 * password rows from the login preferences. A stored password shows as asterisks; an empty one
 * shows the text_thirdlogin string. The login/logout text passes the saved login string to
 * UserInfoClickListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
final UserInfoActivity activity;
	
	public UserInfoView(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
		
		inflate(context, R.layout.userinfo_layout, this);
		
		activity.setHeader(getResources().getString(R.string.opensource_lis), null);
		
		SharedPreferences prefs = activity.getSharedPreferences("login", Activity.MODE_PRIVATE);
		String username = prefs.getString("username", "");
		String password = prefs.getString("password", "");
		
		TextView userNameTxt = (TextView) findViewById(R.id.userinfo_username);
		userNameTxt.setText(activity.getString(R.string.userinfo_username) + "：" + username);
		
		TextView userPassTxt = (TextView) findViewById(R.id.userinfo_password);
		
		String passwordLabel = "".equals(password) ? activity.getString(R.string.text_thirdlogin) : "******";
		
		userPassTxt.setText(activity.getString(R.string.userinfo_password) + "：" + passwordLabel);
		
		TextView userLoginoutTxt = ((TextView) findViewById(R.id.userinfo_loginout));
		
		SharedPreferences infoshared = activity.getSharedPreferences("login", Activity.MODE_PRIVATE);
		String loginstr = infoshared.getString("loginstr", "");
		
		// Only with no saved login string is the text replaced by text_gologin; otherwise the
		// layout's own text stays.
		if (loginstr.equals("")) {
			userLoginoutTxt.setText(getResources().getString(R.string.text_gologin));
		}

		userLoginoutTxt.setOnClickListener(new UserInfoClickListener(this, activity, loginstr));
	}
}

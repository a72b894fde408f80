package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.zhui.client2766255.R;

/** Where the server is and the query parameters that every request carries. */
public final class ApiConfig {
	/** The extension of the server's pages. */
	public static String extension = "aspx";
	/** The login string of the current user, empty until a login or registration. */
	public static String loginString = "";
	/** "latitude,longitude" of the last location, empty while unknown. */
	public static String locationParam = "";

	private ApiConfig() {
	}

	/** The server's address, or the given host's when an action names one. */
	public static String getBaseUrl(Context context, String host) {
		if (host != null && !host.equals("")) {
			return host.startsWith("http") ? host : "http://" + host;
		}
		return context.getString(R.string.server_url);
	}

	/** Forgets the saved login, as a logout does. */
	public static void forgetLogin(Context context) {
		// Both the saved login and the cached one are cleared, so the next request does not reload
		// the old login.
		context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").putString("password", "").commit();
		loginString = "";
	}

	/** The parameters of the app, the user and the location, each starting with "&". */
	public static String getCommonParams(Context context) {
		// The saved login is read only while the cache is empty; once set, it is not read again,
		// so a new login must set loginString too.
		if (loginString.equals("")) {
			loginString = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		}
		return "&AppID=" + context.getString(R.string.app_id) + "&Ver=" + context.getString(R.string.app_version) + "&LoginStr="
				+ URLEncoder.encode(loginString) + "&Location=" + URLEncoder.encode(locationParam);
	}
}

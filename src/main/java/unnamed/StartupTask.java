/*
 * Sends the push token to the server when needed, then starts the push service that matches the
 * push_mode string resource. The "haveSend" and "TSID" preferences record whether a token was sent
 * and which one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2766255.CheckNewService;
import cn.zhui.client2766255.main;
import cn.zhui.push.TuisongService;

public final class StartupTask implements Runnable {
	private Context context;

	public StartupTask(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			ApiClient.log("mSPUtil.getBoolean(haveSend) = " + main.getPrefs().getBoolean("haveSend"));
			ApiClient.log("mSPUtil.getString(TSID) = " + main.getPrefs().getString("TSID"));
			ApiClient.log("TSID = " + main.token);
			// Send the push token to the server unless this token was already sent
			if (!main.getPrefs().getBoolean("haveSend")
					|| !main.getPrefs().getString("TSID").equals(main.token)) {
				// Binding happens only in "socket" mode. In other modes the preferences are never
				// updated, so this check repeats on every run.
				if (this.context.getString(R.string.push_mode).equals("socket")) {
					ApiClient.log("sendToken");
					Context context = this.context;
					String token = main.token;
					// The URL is the base URL plus "/apns/Bind.", the extension, "?TOKEN=" with
					// the token appended unencoded, and the common parameters.
					String url = ApiConfig.getBaseUrl(context, "") +
							"/apns/Bind." + ApiConfig.extension +
							"?TOKEN=" + token +
							ApiConfig.getCommonParams(context);
					// The BindTokenRequest is not inspected. The token counts as sent once the
					// request returns without throwing.
					new BindTokenRequest(
							HttpClient.request(context, url, 0, false, true));
					main.getPrefs().putString("TSID", main.token);
					main.getPrefs().putBoolean("haveSend", true);
					ApiClient.log("saveToken");
				}
			}

			ApiClient.log("startService");
			// "http" mode starts CheckNewService, and "socket" mode starts TuisongService. Each
			// starts only when isServiceRunning reports it is not running, and any other mode
			// starts neither.
			if (this.context.getString(R.string.push_mode).equals("http") && !main.isServiceRunning(this.context,
					"cn.zhui.client2766255.CheckNewService")) {
				this.context.startService(new Intent(this.context,
						CheckNewService.class));
			}
			if (this.context.getString(R.string.push_mode).equals("socket") && !main.isServiceRunning(this.context,
					"cn.zhui.push.TuisongService")) {
				this.context.startService(new Intent(this.context,
						TuisongService.class));
			}
			ApiClient.log("startServiceOK");
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the saved token state is reset, so the next run sends the token
			// again.
			main.getPrefs().putString("TSID", "");
			main.getPrefs().putBoolean("haveSend", false);
		}
	}
}

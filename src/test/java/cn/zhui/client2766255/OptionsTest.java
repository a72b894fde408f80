/*
 * Tests for the options list, local settings, logout and login, and the push check service. setUp
 * starts a server and stores the login token "t0k3n" both in the "login" preferences and in
 * ApiConfig.loginString, so each test begins logged in. The menu key on main opens
 * OptionListActivity, whose rows are built through the adapter and clicked by position. Activity
 * results and service starts are recorded by Robolectric and handed on by hand where a test needs
 * them.
 */
package cn.zhui.client2766255;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.push.TuisongService;
import stub.Server;
import unnamed.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	private Server server;

	@Before
	public void setUp() throws Exception {
		server = server();
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "t0k3n").commit();
		ApiConfig.loginString = "t0k3n";
	}

	/**
	 * The package name plus "_preferences" is the file PreferenceManager's default preferences
	 * use, so settings saved by LocalSettingsActivity are read from here.
	 */
	private static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("cn.zhui.client2766255_preferences", 0);
	}

	/**
	 * Builds a new row view from the adapter each time; a click on it only does something if
	 * getView itself sets the row's click listener.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void menuKeyOpensTheRowsAndEachDoesItsAction() throws Exception {
		main home = startMain();
		home.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		OptionListActivity options = next(home, OptionListActivity.class);
		ListView list = options.findViewById(R.id.list);
		// A logged-in start from main gives seven rows; this test clicks 0 (main), 1 (local
		// settings), 2 (update check), 4 (account, after a confirm) and 5 (share).
		assertEquals(7, list.getAdapter().getCount());
		row(list, 0).performClick();
		assertEquals(main.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
		row(list, 1).performClick();
		assertEquals(LocalSettingsActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
		row(list, 2).performClick();
		// The server's update version is newer, so a dialog names it and its positive button opens
		// the download URL; after the version is set to "1.0", the same row shows a toast instead.
		AlertDialog update = waitForDialog("最新版本：2.0");
		click(update, AlertDialog.BUTTON_POSITIVE);
		assertTrue(shadowOf(options).getNextStartedActivity().getDataString().endsWith("/download/app.apk"));
		server.state.getJSONObject("update").put("version", "1.0");
		row(list, 2).performClick();
		waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		row(list, 4).performClick();
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(ManageAccountActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
		row(list, 5).performClick();
		assertEquals(ShareActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logoutFromTheOptionsForgetsTheLoginUntilTheNextLogin() throws Exception {
		main home = startMain();
		home.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		OptionListActivity options = next(home, OptionListActivity.class);
		// Row 6 is logout; after the confirm, the server's first user must have an empty
		// loginString.
		row(options.findViewById(R.id.list), 6).performClick();
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		waitUntil(options::isFinishing);
		assertEquals("", server.state.getJSONArray("users").getJSONObject(0).getString("loginString"));
		// Robolectric does not route results back, so the options result is handed to home by
		// hand; home then clears the stored login and ApiConfig.loginString.
		shadowOf(home).receiveResult(options.getIntent(), shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
		// The default "x" makes the check fail when the key is missing: the key must still exist,
		// holding "".
		assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("loginstr", "x"));
		assertEquals("", ApiConfig.loginString);
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		TextView loginOut = info.findViewById(R.id.userinfo_loginout);
		assertEquals("去登录", loginOut.getText().toString());
		loginOut.performClick();
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		// The login screen is built from the intent UserInfoActivity started for a result, then
		// filled in with the seed account.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(info).getNextStartedActivityForResult().intent).setup().get();
		((EditText) login.findViewById(R.id.loginUsername)).setText("tester");
		((EditText) login.findViewById(R.id.loginPassword)).setText("secret");
		login.findViewById(R.id.login_Button).performClick();
		waitUntil(login::isFinishing);
		home.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		row(next(home, OptionListActivity.class).findViewById(R.id.list), 6).performClick();
		// After logging back in, the logout confirm shows its positive button again.
		assertEquals(View.VISIBLE, dialog().getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
	}

	@Test
	public void logoutWithoutAnAnswerSaysItFailedAndClosesTheDialog() throws Exception {
		main home = startMain();
		// With users removed, logout gets no answer: the login_fail toast appears and the loading
		// dialog must be dismissed.
		server.state.remove("users");
		home.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		OptionListActivity options = next(home, OptionListActivity.class);
		row(options.findViewById(R.id.list), 6).performClick();
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		waitUntil(() -> options.getString(R.string.login_fail).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(OptionListActivity.getLoadingDialog(options).isShowing());
	}

	@Test
	public void fromUserInfoTheRowsLeaveOutSettingsAndAHiddenAccount() throws Exception {
		// isFromUserInfo together with HideAccount leaves 5 of the 7 rows.
		Intent intent = new Intent().putExtra("isFromUserInfo", true).putExtra("HideAccount", true);
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
		assertEquals(5, ((ListView) options.findViewById(R.id.list)).getAdapter().getCount());
	}

	@Test
	public void settingsSwitchTheCheckAndKeepTheirValues() throws Exception {
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		CheckBoxPreference notify = (CheckBoxPreference) settings.findPreference("bgnotification");
		// The change listeners are called directly with the new values: true starts TuisongService
		// and false stops it, and each summary follows the chosen value.
		notify.getOnPreferenceChangeListener().onPreferenceChange(notify, true);
		assertEquals(TuisongService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		assertTrue(settings().getBoolean("bgnotification", false));
		assertEquals(settings.getString(R.string.notify_on), notify.getSummary().toString());
		notify.getOnPreferenceChangeListener().onPreferenceChange(notify, false);
		assertEquals(TuisongService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		ListPreference interval = (ListPreference) settings.findPreference("interval");
		// The value "60" is stored as the string "60" and also builds the shown summary.
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "60");
		assertEquals("60分钟", interval.getSummary().toString());
		assertEquals("60", settings().getString("interval", ""));
		ListPreference start = (ListPreference) settings.findPreference("starttime");
		start.getOnPreferenceChangeListener().onPreferenceChange(start, "23");
		assertEquals("23点", start.getSummary().toString());
		CheckBoxPreference vibrate = (CheckBoxPreference) settings.findPreference("vibrate");
		vibrate.getOnPreferenceChangeListener().onPreferenceChange(vibrate, true);
		assertEquals(settings.getString(R.string.ListenVibrateY), vibrate.getSummary().toString());
	}

	@Test
	public void checkNotifiesNewNoticesAndTheAlarmOpensMain() throws Exception {
		// starttime and endtime are both set to "0" before the service runs its check.
		settings().edit().putString("starttime", "0").putString("endtime", "0").commit();
		// create() and then startCommand with flags 0 and startId 1 run one check in the
		// background.
		Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// Two notifications are expected; id 101 carries the notice text, and 102 is kept as
		// lastNoticeId.
		waitUntil(() -> shadowOf(manager).getAllNotifications().size() == 2);
		Notification notice = shadowOf(manager).getNotification(101);
		assertEquals("新品上市啦", shadowOf(notice).getContentText().toString());
		assertEquals(102, settings().getLong("lastNoticeId", 0));
		// The saved intent of the notification's PendingIntent opens AlarmAlert; its positive
		// button finishes the alarm and starts main.
		Intent open = shadowOf(notice.contentIntent).getSavedIntent();
		AlarmAlert alarm = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
		click(waitForDialog("新品上市啦"), AlertDialog.BUTTON_POSITIVE);
		assertTrue(alarm.isFinishing());
		Intent toMain = shadowOf(alarm).getNextStartedActivity();
		main home = Robolectric.buildActivity(main.class, toMain).setup().get();
		waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		// main, built with that intent, goes on to open the action item whose actionParam is
		// "news".
		assertEquals("news", ((unnamed.ActionItem2) shadowOf(home).getNextStartedActivity().getSerializableExtra("ActionItem")).actionParam);
		// A second check finds nothing new.
		Robolectric.buildService(TuisongService.class).create().startCommand(0, 2);
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(2, shadowOf(manager).getAllNotifications().size());
	}
}

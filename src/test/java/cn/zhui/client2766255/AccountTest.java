/*
 * Robolectric tests of the account screens against the test server: login, registration, name and
 * password changes, the account menu, logout, and the login offered when automatic registration
 * fails. Before each test, a login token and user name are stored in the "login" preferences and
 * in ApiConfig. Each test checks both what the app keeps in those preferences and what the
 * server's state records. Several tests also assert that no request text holds a typed password as
 * typed.
 */
package cn.zhui.client2766255;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

import stub.Server;
import unnamed.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private Server server;

	@Before
	public void setUp() throws Exception {
		server = server();
		// Stores the token in the preferences and in ApiConfig.loginString, so the screens start
		// out logged in.
		login().edit().putString("loginstr", "t0k3n").putString("username", "tester").commit();
		ApiConfig.loginString = "t0k3n";
	}

	private static SharedPreferences login() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	private static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	@Test
	public void loginStoresTheLoginOrSaysWhyNot() throws Exception {
		LoginActivity activity = open(LoginActivity.class);
		activity.findViewById(R.id.login_Button).performClick();
		// Both fields are still empty here; after a short wait, no login request may have reached
		// the server.
		Thread.sleep(200);
		assertFalse(server.requests.stream().anyMatch(r -> r.startsWith("/passport/UserLogin")));
		((EditText) activity.findViewById(R.id.loginUsername)).setText("tester");
		((EditText) activity.findViewById(R.id.loginPassword)).setText("wrong");
		// Waits for the wrong-credentials toast, then retries with the right password.
		activity.findViewById(R.id.login_Button).performClick();
		waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) activity.findViewById(R.id.loginPassword)).setText("secret");
		activity.findViewById(R.id.login_Button).performClick();
		waitUntil(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// The token stored on success must equal the loginString the server holds for its first
		// user.
		assertEquals(server.state.getJSONArray("users").getJSONObject(0).getString("loginString"), login().getString("loginstr", ""));
		// Neither password may appear as typed in any request.
		assertTrue(server.requests.stream().noneMatch(r -> r.contains("wrong") || r.contains("secret")));
	}

	@Test
	public void registerCreatesTheUser() throws Exception {
		RegActivity activity = open(RegActivity.class);
		((EditText) activity.findViewById(R.id.reg_username_edit)).setText("newbie");
		((EditText) activity.findViewById(R.id.reg_password_edit)).setText("pw1");
		((EditText) activity.findViewById(R.id.reg_email_edit)).setText("a@b.cn");
		activity.findViewById(R.id.reg_btn).performClick();
		waitUntil(activity::isFinishing);
		assertEquals("newbie", login().getString("username", ""));
		// The new user is expected at index 2 of the server's users list, holding the email and
		// password that were typed in.
		assertEquals("a@b.cn", server.state.getJSONArray("users").getJSONObject(2).getString("email"));
		assertEquals("pw1", server.state.getJSONArray("users").getJSONObject(2).getString("password"));
		assertTrue(server.requests.stream().noneMatch(r -> r.contains("pw1")));
	}

	@Test
	public void nameAndPasswordChangesCheckThePassword() throws Exception {
		ChangeUsernameActivity name = open(ChangeUsernameActivity.class);
		((EditText) name.findViewById(R.id.PassWord)).setText("nope");
		((EditText) name.findViewById(R.id.NewUserName)).setText("boss");
		name.findViewById(R.id.UserNameEdit).performClick();
		waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) name.findViewById(R.id.PassWord)).setText("secret");
		name.findViewById(R.id.UserNameEdit).performClick();
		waitUntil(name::isFinishing);
		assertEquals("boss", login().getString("username", ""));
		assertEquals("boss", server.state.getJSONArray("users").getJSONObject(0).getString("username"));
		// Stores a password first, so a successful change can be seen clearing it.
		login().edit().putString("password", "secret").commit();
		ChangePasswordActivity password = open(ChangePasswordActivity.class);
		((EditText) password.findViewById(R.id.OldPassWord)).setText("nope");
		((EditText) password.findViewById(R.id.NewPassWord)).setText("s2");
		password.findViewById(R.id.UserPswEdit).performClick();
		waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) password.findViewById(R.id.OldPassWord)).setText("secret");
		password.findViewById(R.id.UserPswEdit).performClick();
		waitUntil(password::isFinishing);
		assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
		// The default "x" makes the assertion fail if the key is missing, so the password must be
		// stored as an empty string.
		assertEquals("", login().getString("password", "x"));
		assertEquals("s2", server.state.getJSONArray("users").getJSONObject(0).getString("password"));
		assertTrue(server.requests.stream().noneMatch(r -> r.contains("nope") || r.contains("secret") || r.contains("s2")));
	}

	@Test
	public void manageAccountOpensEachScreenAndUserInfoLogsOut() throws Exception {
		ManageAccountActivity manage = open(ManageAccountActivity.class);
		ListView list = manage.findViewById(R.id.mAccountListView);
		// The four rows open, in order, the four screens listed below.
		assertEquals(4, list.getAdapter().getCount());
		Class<?>[] screens = {ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class};
		for (int i = 0; i < 4; i++) {
			list.performItemClick(null, i, 0);
			assertEquals(screens[i].getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
		}
		login().edit().putString("password", "secret").commit();
		UserInfoActivity info = open(UserInfoActivity.class);
		assertEquals("用户名：tester", ((TextView) info.findViewById(R.id.userinfo_username)).getText().toString());
		assertFalse(((TextView) info.findViewById(R.id.userinfo_password)).getText().toString().contains("secret"));
		// Confirming logout with the positive button must clear the stored token and finish the
		// screen.
		info.findViewById(R.id.userinfo_loginout).performClick();
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("", login().getString("loginstr", "x"));
		assertTrue(info.isFinishing());
		// Opened after logout: pressing logout again must start LoginActivity for a result.
		UserInfoActivity out = open(UserInfoActivity.class);
		out.findViewById(R.id.userinfo_loginout).performClick();
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void failedRegistrationOffersLoginThenLoadsTheSite() throws Exception {
		// With no stored login, main tries automatic registration, which the server refuses
		// because registrationClosed is set.
		login().edit().clear().commit();
		server.state.put("registrationClosed", true);
		main home = Robolectric.buildActivity(main.class).setup().get();
		AlertDialog failed = waitForDialog("暂停自动注册");
		// The neutral button of the refusal dialog offers a login.
		click(failed, AlertDialog.BUTTON_NEUTRAL);
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
		// Acts as a finished login: stores a token, then returns RESULT_OK to main. Main must then
		// request /site/Index with that token.
		login().edit().putString("loginstr", "t0k3n").commit();
		shadowOf(home).receiveResult(new Intent(home, LoginActivity.class), Activity.RESULT_OK, null);
		waitUntil(() -> server.requests.stream().anyMatch(r -> r.startsWith("/site/Index") && r.contains("LoginStr=t0k3n")));
	}
}

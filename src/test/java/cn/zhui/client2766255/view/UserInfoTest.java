/*
 * Drives the personal-info screen under Robolectric, with the app's static user set directly
 * rather than through a login request. Each test starts from the home activity and opens the
 * screen through open(). It then checks what the screen shows, or which screens its buttons start,
 * or the dialog that appears with no user. tearDown clears the static user, so every test starts
 * logged out unless it calls loggedIn first.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.MyApplication;
import cn.zhui.client2766255.OptionListActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;
import stub.Server;
import unnamed.OrderGroup;
import unnamed.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
	private main home;

	@Before
	public void setUp() throws Exception {
		Server server = server();
		home = startHome(true);
	}

	@After
	public void tearDown() {
		// MyApplication.userInfo is static and outlives the activity; without this reset a user
		// set by one test would leak into withoutALoginItAsksForOne, which needs it null.
		MyApplication.userInfo = null;
	}

	/**
	 * Passes the entry's label to openEntry, then looks for the WeShopUserInfoView inside the
	 * opened page's base_content container.
	 */
	private WeShopUserInfoView open() throws Exception {
		BaseActivity page = openEntry(home, "个人信息");
		return find(page.findViewById(R.id.base_content), WeShopUserInfoView.class);
	}

	/**
	 * Must run before open(), because the screen reads MyApplication.userInfo when it opens.
	 */
	private static void loggedIn() {
		UserInfo user = new UserInfo();
		user.userId = "2";
		user.name = "店主小王";
		user.phone = "13912345678";
		MyApplication.userInfo = user;
	}

	@Test
	public void showsTheUserAndGrowsTheProfileBar() throws Exception {
		loggedIn();
		WeShopUserInfoView view = open();
		assertEquals("店主小王", ((TextView) view.findViewById(R.id.userinfo_name)).getText().toString());
		assertEquals("13912345678", ((TextView) view.findViewById(R.id.userinfo_phone)).getText().toString());
		// Integer division: a screenWidth of 480 gives a full width of 320.
		int full = WeShopUserInfoView.getActivity(view).screenWidth * 2 / 3;
		// The width is polled with waitUntil rather than asserted once, so the bar may reach its
		// full width after later frames.
		waitUntil(() -> view.findViewById(R.id.userinfo_progress).getLayoutParams().width == full);
	}

	@Test
	public void orderFiltersTasksAndTheUsersPageOpenTheirScreens() throws Exception {
		loggedIn();
		WeShopUserInfoView view = open();
		BaseActivity screen = WeShopUserInfoView.getActivity(view);
		view.findViewById(R.id.userinfo_filter5).performClick();
		BaseActivity orders = waitForNext(screen, BaseActivity.class);
		ListView list = orders.findViewById(R.id.order_list);
		// The adapter is set asynchronously, so the test waits until it exists and holds five
		// orders; each order must then carry the 已发货 label.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		for (int i = 0; i < 5; i++) {
			assertEquals("已发货", ((OrderGroup) list.getAdapter().getItem(i)).status.label);
		}
		view.findViewById(R.id.userinfo_tasks).performClick();
		BaseActivity tasks = waitForNext(screen, BaseActivity.class);
		assertEquals("我的任务", ((TextView) tasks.findViewById(R.id.base_title)).getText().toString());
		view.findViewById(R.id.userinfo_home).performClick();
		BaseActivity page = waitForNext(screen, BaseActivity.class);
		assertEquals("店主小王", ((TextView) page.findViewById(R.id.personal_name)).getText().toString());
	}

	@Test
	public void settingsOpenTheOptionsWithTheAccountHidden() throws Exception {
		loggedIn();
		WeShopUserInfoView view = open();
		view.findViewById(R.id.userinfo_settings).performClick();
		// Robolectric records the started intent without running OptionListActivity, so only the
		// target class and the HideAccount extra can be checked here.
		Intent options = shadowOf(WeShopUserInfoView.getActivity(view)).getNextStartedActivity();
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		assertTrue(options.getBooleanExtra("HideAccount", false));
	}

	@Test
	public void withoutALoginItAsksForOne() throws Exception {
		// No loggedIn call here, and tearDown left userInfo null, so the screen opens without a
		// user.
		open();
		waitForDialog("请先登录");
	}
}

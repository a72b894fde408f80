/*
 * Drives the phone login page opened from the "手机登录" entry: sending a text code, logging in with
 * it, and the two option links. The code test captures the countdown AsyncTask through
 * Robolectric's paused AsyncTask executor so it can run on a real thread it can cut short, and
 * tearDown resets that executor. After a successful login the test opens the order list again to
 * show that the shop now serves the phone's user.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;

import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.MyApplication;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;
import stub.Server;
import unnamed.ActionItem2;
import unnamed.OrderGroup;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
	private Server server;
	private BaseActivity page;
	private WeShopLoginView view;
	private main home;

	@Before
	public void setUp() throws Exception {
		server = server();
		home = startHome(true);
		page = openEntry(home, "手机登录");
		view = find(page.findViewById(R.id.base_content), WeShopLoginView.class);
	}

	/**
	 * The executor override is static Robolectric state, so it is reset here to keep it from
	 * reaching later tests.
	 */
	@After
	public void tearDown() {
		ShadowPausedAsyncTask.reset();
	}

	private void type(int id, String text) {
		((TextView) view.findViewById(id)).setText(text);
	}

	private String codeButton() {
		return ((TextView) view.findViewById(R.id.phone_send_code)).getText().toString();
	}

	@Test
	public void sendingTheCodeChecksTheNumberThenCountsDownOnTheButton() throws Exception {
		view.findViewById(R.id.phone_send_code).performClick();
		// An empty number and a 7-digit number are both rejected locally with a toast and no
		// request.
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		type(R.id.phone_number, "1391234");
		view.findViewById(R.id.phone_send_code).performClick();
		assertEquals("手机号码应为11位", ShadowToast.getTextOfLatestToast());
		// Tasks handed to the executor are collected instead of run, so the countdown starts only
		// when the test starts it.
		List<Runnable> countdowns = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(countdowns::add);
		type(R.id.phone_number, "13912345678");
		view.findViewById(R.id.phone_send_code).performClick();
		// The button is disabled as soon as a valid 11-digit number is sent, before the server has
		// stored the code.
		assertFalse(view.findViewById(R.id.phone_send_code).isEnabled());
		waitUntil(() -> server.state.getJSONObject("phoneCodes").has("13912345678"));
		// Running the captured countdown on its own thread lets the button show its "秒后重发" text
		// while the test keeps waiting.
		Thread countdown = new Thread(countdowns.get(0));
		countdown.start();
		waitUntil(() -> codeButton().endsWith("秒后重发"));
		// Keeps interrupting until the thread ends, instead of waiting out the whole countdown,
		// then expects the button to be enabled again with its "获取验证码" label.
		while (countdown.isAlive()) {
			countdown.interrupt();
			Thread.sleep(1);
		}
		waitUntil(() -> codeButton().equals("获取验证码"));
		assertTrue(view.findViewById(R.id.phone_send_code).isEnabled());

		// The override is set again so this send's countdown never runs; the number has 11 digits
		// and passes the local check, so the "手机号码无效" refusal arrives as a dialog.
		ShadowPausedAsyncTask.overrideExecutor(countdowns::add);
		type(R.id.phone_number, "23912345678");
		view.findViewById(R.id.phone_send_code).performClick();
		waitForDialog("手机号码无效");
	}

	@Test
	public void theTextedCodeLogsInAndAWrongOneIsRefused() throws Exception {
		// Puts the code the server expects for this number directly into its state.
		server.state.getJSONObject("phoneCodes").put("13912345678", "246810");
		type(R.id.phone_number, "13912345678");
		type(R.id.phone_code, "000000");
		view.findViewById(R.id.phone_login).performClick();
		waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong code only shows the "验证码错误" toast and leaves the page open, so the correct code
		// can be tried on the same page.
		assertFalse(page.isFinishing());
		type(R.id.phone_code, "246810");
		view.findViewById(R.id.phone_login).performClick();
		waitUntil(page::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals("13912345678", MyApplication.userInfo.phone);
		// The shop now serves the phone's user, not the app's login: its one shipped order.
		WeShopUserInfoView info = find(openEntry(home, "个人信息").findViewById(R.id.base_content), WeShopUserInfoView.class);
		// The filter5 entry of the user info page opens the order list, which holds exactly one
		// order, id 26.
		info.findViewById(R.id.userinfo_filter5).performClick();
		ListView list = waitForNext(WeShopUserInfoView.getActivity(info), BaseActivity.class).findViewById(R.id.order_list);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(26, ((OrderGroup) list.getAdapter().getItem(0)).id);
	}

	@Test
	public void theFirstLinkOpensItsPageAndAMissingOneSaysSo() throws Exception {
		view.findViewById(R.id.phone_option1).performClick();
		BaseActivity terms = waitForNext(page, BaseActivity.class);
		assertTrue(((ActionItem2) terms.getIntent().getSerializableExtra("ActionItem")).url.endsWith("/site/Home.aspx?page=terms"));
		// The first option opens the terms page URL; the second has no link and only shows the
		// "暂无链接" toast.
		view.findViewById(R.id.phone_option2).performClick();
		assertEquals("暂无链接", ShadowToast.getTextOfLatestToast());
	}
}

/*
 * Robolectric tests for the receiver address screens, served by the stub Server: the list opened
 * from the home entry, its detail and edit screens, and the level-by-level place picker. Screens
 * started for a result are fetched with child, and their outcome is handed back to the parent
 * explicitly with returnResult. Result code 10001 marks an edited receiver and 10002 a picked one.
 * 10003 marks either a saved new receiver or a changed default.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;
import stub.Server;
import unnamed.CityItem;
import unnamed.ReceiverInfo;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
	private Server server;
	private main home;
	private BaseActivity receivers;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		server = server();
		home = startHome(true);
		receivers = openEntry(home, "收货地址");
		list = receivers.findViewById(R.id.receiver_list);
	}

	/**
	 * One overload reads a text view under a given root, and the other reads under the activity's
	 * decor view, so both list rows and whole screens can be read by id.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** Opens what the activity started for a result, and hands that result back to it later. */
	private static BaseActivity child(Activity from) throws Exception {
		return waitForNext(from, BaseActivity.class);
	}

	/**
	 * Hands the child's recorded result code and intent to the parent through receiveResult, using
	 * a new intent for BaseActivity as the request. Call it only after the child has set its
	 * result.
	 */
	private static void returnResult(Activity parent, BaseActivity child) {
		ShadowActivity shadow = shadowOf(child);
		Intent started = new Intent(parent, BaseActivity.class);
		shadowOf(parent).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
	}

	@Test
	public void listPicksAReceiverAndEditsOneThroughItsDetail() throws Exception {
		assertEquals(2, list.getAdapter().getCount());
		// The list shows 李四 first with the default mark. Editing row 1, 张三, changes stored
		// receiver 0, so the list order differs from the server's order.
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("李四", text(first, R.id.txtReceiver));
		assertEquals(View.VISIBLE, first.findViewById(R.id.txtDefault).getVisibility());
		list.getAdapter().getView(1, null, list).findViewById(R.id.txtEdit).performClick();
		BaseActivity detail = child(receivers);
		assertEquals("张三", text(detail, R.id.receiver_name));
		assertEquals("天河区", text(detail, R.id.receiver_district));
		detail.findViewById(R.id.receiver_modify).performClick();
		BaseActivity form = child(detail);
		((TextView) form.findViewById(R.id.receiver_name)).setText("张三丰");
		form.findViewById(R.id.receiver_submit).performClick();
		// The form sets 10001 once the save succeeds, and returning that result to the detail
		// screen updates the name shown there.
		waitUntil(() -> shadowOf(form).getResultCode() == 10001);
		returnResult(detail, form);
		assertEquals("张三丰", text(detail, R.id.receiver_name));
		assertEquals("张三丰", server.state.getJSONArray("receivers").getJSONObject(0).getString("receiverName"));

		// Select uses the row view taken before the edit. It returns that receiver with code 10002
		// and finishes the list.
		first.findViewById(R.id.txtSelect).performClick();
		assertEquals(10002, shadowOf(receivers).getResultCode());
		assertEquals("李四", ((ReceiverInfo) shadowOf(receivers).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
		assertTrue(receivers.isFinishing());
	}

	@Test
	public void newReceiverIsCheckedFieldByFieldThenAddedAndListed() throws Exception {
		receivers.findViewById(R.id.receiver_add).performClick();
		BaseActivity form = child(receivers);
		// Each step pairs the toast expected on submit with the view id to fill next. The place
		// step has no id because pickPlace fills it, and the checks must come in this fixed order.
		String[][] steps = {{"请选择省市区", ""}, {"请填写详细地址", "receiver_address"}, {"请填写收货人姓名", "receiver_name"},
				{"请填写手机号码", "receiver_mobile"}, {"请填写邮政编码", "receiver_postcode"}};
		form.findViewById(R.id.receiver_submit).performClick();
		assertEquals(steps[0][0], ShadowToast.getTextOfLatestToast());
		pickPlace(form, 0, 1, 2);
		assertEquals("天河区", text(form, R.id.receiver_district));
		// Each field is filled with 1 followed by its step index, so the address becomes 11, as
		// the stored fullAddress shows.
		for (int i = 1; i < steps.length; i++) {
			form.findViewById(R.id.receiver_submit).performClick();
			assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
			((TextView) form.findViewById(form.getResources().getIdentifier(steps[i][1], "id", form.getPackageName()))).setText("1" + i);
		}
		form.findViewById(R.id.receiver_submit).performClick();
		waitUntil(() -> shadowOf(form).getResultCode() == 10003);
		// The new receiver comes back with id 3, after the two existing ones, and the list then
		// reloads to three rows.
		assertEquals(3, ((ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
		returnResult(receivers, form);
		waitUntil(() -> list.getAdapter().getCount() == 3);
		assertEquals("广东省 广州市 天河区 11", server.state.getJSONArray("receivers").getJSONObject(2).getString("fullAddress"));
	}

	/** Picks the place of the rows given level by level, as the picker's screens hand it back. */
	private void pickPlace(BaseActivity form, int... rows) throws Exception {
		// Each picker level starts the next level for a result, and the row at rows[level] is
		// clicked on each one. The last level's result carries all three chosen places.
		form.findViewById(R.id.receiver_place).performClick();
		BaseActivity[] levels = new BaseActivity[rows.length];
		Activity parent = form;
		for (int level = 0; level < rows.length; level++) {
			levels[level] = child(parent);
			ListView cities = find(levels[level].findViewById(R.id.base_content), ListView.class);
			cities.getAdapter().getView(rows[level], null, cities).performClick();
			parent = levels[level];
		}
		assertEquals(3, shadowOf(parent).getResultIntent().<CityItem>getParcelableArrayListExtra("preCity").size());
		// Results are returned from the deepest level upward, so each parent receives its child's
		// choice before it passes its own result on. Level 0 answers the form.
		for (int level = rows.length - 1; level >= 0; level--) {
			returnResult(level == 0 ? form : levels[level - 1], levels[level]);
		}
	}

	@Test
	public void anEmptyLevelOrAFailureShowsItsDialog() throws Exception {
		receivers.findViewById(R.id.receiver_add).performClick();
		BaseActivity form = child(receivers);
		form.findViewById(R.id.receiver_place).performClick();
		BaseActivity provinces = child(form);
		ListView cities = find(provinces.findViewById(R.id.base_content), ListView.class);
		assertEquals(3, cities.getAdapter().getCount());
		// Province row 2 has no places below it. Removing key 11 from the cities table makes the
		// lookup for row 0 fail with a different message.
		cities.getAdapter().getView(2, null, cities).performClick();
		waitForDialog("该地区下没有可选的地方");
		server.state.getJSONObject("cities").remove("11");
		cities.getAdapter().getView(0, null, cities).performClick();
		waitForDialog("地区不存在");
	}

	@Test
	public void settingTheDefaultSavesAndReturns() throws Exception {
		list.getAdapter().getView(1, null, list).findViewById(R.id.txtEdit).performClick();
		BaseActivity detail = child(receivers);
		detail.findViewById(R.id.receiver_set_default).performClick();
		// Setting the default saves on the server, moves the flag from stored receiver 1 to stored
		// receiver 0, and returns 10003, after which the list reloads with 张三 first.
		waitUntil(() -> shadowOf(detail).getResultCode() == 10003);
		JSONArray stored = server.state.getJSONArray("receivers");
		assertTrue(stored.getJSONObject(0).getBoolean("isDefault"));
		assertFalse(stored.getJSONObject(1).getBoolean("isDefault"));
		returnResult(receivers, detail);
		waitUntil(() -> text(list.getAdapter().getView(0, null, list), R.id.txtReceiver).equals("张三"));
	}

	@Test
	public void aRefusedListShowsTheServerMessage() throws Exception {
		// Replacing the users with a single other account makes the server refuse the list, and
		// its message is shown in a dialog.
		server.state.put("users", new JSONArray().put(new JSONObject().put("username", "x").put("loginString", "y")));
		tapEntry(home, "收货地址");
		waitForDialog("请先登录");
	}
}

/*
 * Drives the order list page under Robolectric against the Server, whose JSON state and request
 * log the tests read back. Each test starts the home activity logged in and opens the "我的订单"
 * entry, which for most tests means waiting in orders() for the first page of 20 orders. Rows are
 * then found by order id through row(), clicked, and checked in the views, in started intents and
 * in the server's state. The tests cover paging on scroll, the home button, confirming receipt,
 * per-parcel logistics, an order with no logistics and a list the server refuses.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;
import stub.Server;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;
import unnamed.LogisticItem;
import unnamed.OrderGroup;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	private Server server;
	private main home;

	@Before
	public void setUp() throws Exception {
		server = server();
		home = startHome(true);
	}

	private BaseActivity orders() throws Exception {
		BaseActivity page = openEntry(home, "我的订单");
		ListView list = page.findViewById(R.id.order_list);
		// The first page holds 20 orders; the scroll test expects 25 after the next page, so the
		// server has more orders than one page.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		return page;
	}

	/**
	 * Scans the adapter for the item with this id and builds its view with no convertView, so each
	 * call gives a freshly bound row that does not depend on list position; a missing id fails the
	 * test and names the id.
	 */
	private static View row(ListView list, long orderId) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((OrderGroup) list.getAdapter().getItem(i)).id == orderId) {
				return list.getAdapter().getView(i, null, list);
			}
		}
		throw new AssertionError("no order " + orderId);
	}

	@Test
	public void ordersPageAtTheEndAndShowTheirStateAndHomeReturns() throws Exception {
		BaseActivity page = orders();
		ListView list = page.findViewById(R.id.order_list);
		// Order 25 is the newest and sits at position 0, as the receipt test confirms.
		View newest = row(list, 25);
		assertEquals("已发货", ((TextView) newest.findViewById(R.id.order_status)).getText().toString());
		assertEquals("共2件商品", ((TextView) newest.findViewById(R.id.order_count)).getText().toString());
		// With first visible row 15, 5 visible rows and 20 in total, 15 + 5 reaches the end of the
		// list, so this scroll asks for the next page; the count then grows by 5 to 25 and a
		// CurrentPage=2 request is recorded.
		shadowOf(list).getOnScrollListener().onScroll(list, 15, 5, 20);
		waitUntil(() -> list.getAdapter().getCount() == 25);
		assertTrue(server.requests.stream().anyMatch(r -> r.contains("CurrentPage=2")));
		page.findViewById(R.id.order_home).performClick();
		Intent back = shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(), back.getComponent().getClassName());
		// The home button must start the main activity with FLAG_ACTIVITY_CLEAR_TOP set, so
		// activities above an existing home are cleared.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void confirmingReceiptAsksThenCompletesTheAction() throws Exception {
		BaseActivity page = orders();
		ListView list = page.findViewById(R.id.order_list);
		OrderGroup shipped = (OrderGroup) list.getAdapter().getItem(0);
		assertEquals(25, shipped.id);
		row(list, 25).findViewById(R.id.order_link2).performClick();
		// The receive request is sent only after the confirmation dialog's positive button is
		// pressed.
		click(waitForDialog("确认收货"), DialogInterface.BUTTON_POSITIVE);
		waitForNext(page, BaseActivity.class);
		// The server keeps order 25 at index 24 of its orders array, so this reads the status the
		// receive request wrote.
		assertEquals(6, server.state.getJSONArray("orders").getJSONObject(24).getInt("status"));
		assertTrue(server.requests.stream().anyMatch(r -> r.contains("Form=receive&itemid=25&OID=25")));
		assertTrue(shipped.actions.get(0).actionParam.endsWith("&toUID=2"));
	}

	@Test
	public void logisticsShowEachParcelsWayAndRefuseAnUnshippedOrder() throws Exception {
		BaseActivity page = orders();
		ListView list = page.findViewById(R.id.order_list);
		row(list, 25).findViewById(R.id.order_link1).performClick();
		BaseActivity tracking = waitForNext(page, BaseActivity.class);
		ListView steps = tracking.findViewById(R.id.logistic_list);
		// The first parcel's tracking has three steps, and the first two carry the "今天" and "昨天"
		// date tags.
		waitUntil(() -> steps.getAdapter().getCount() == 3);
		assertEquals("今天", ((LogisticItem) steps.getAdapter().getItem(0)).dateTag);
		assertEquals("昨天", ((LogisticItem) steps.getAdapter().getItem(1)).dateTag);
		// The summary depends on the current clock, so the pattern accepts either 2 or 3 days and
		// any number of hours.
		assertTrue(((TextView) tracking.findViewById(R.id.logistic_summary)).getText().toString().matches("已在途[23]天\\d+小时"));
		android.widget.LinearLayout tabs = tracking.findViewById(R.id.logistic_tabs);
		// One tab per parcel; clicking the second swaps the list to steps starting with "包裹2" and
		// marks that tab as selected.
		assertEquals(2, tabs.getChildCount());
		tabs.getChildAt(1).performClick();
		waitUntil(() -> ((LogisticItem) steps.getAdapter().getItem(0)).content.startsWith("包裹2"));
		assertTrue(tabs.getChildAt(1).isSelected());

		// Dispatches a logistics action for order 24 straight through the dispatcher, and the
		// expected result is the "暂无物流信息" dialog instead of a tracking page.
		ActionItem2 unshipped = new ActionItem2();
		unshipped.actionType = ActionDispatcher.TYPE_LOGISTIC;
		unshipped.actionParam = "&OID=24";
		ActionDispatcher.dispatch(page, unshipped, null);
		waitForDialog("暂无物流信息");
	}

	@Test
	public void aRefusedOrderListShowsTheServerMessage() throws Exception {
		// Replacing the server's users with a single unrelated account means the logged-in user is
		// no longer known, so the order list request is refused.
		server.state.put("users", new JSONArray().put(new JSONObject().put("username", "x").put("loginString", "y")));
		BaseActivity page = openEntry(home, "我的订单");
		waitForDialog("请先登录");
		assertNull(((ListView) page.findViewById(R.id.order_list)).getAdapter());
		// After the refusal the list has no adapter and the view is not left marked as loading.
		assertFalse(WeShopMyOrderView.isLoading(find(page.findViewById(R.id.base_content), WeShopMyOrderView.class)));
	}
}

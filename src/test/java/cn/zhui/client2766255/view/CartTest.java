/*
 * Robolectric tests for the shopping cart, order confirmation, payment and finished-order screens,
 * run against the stub Server, with payment answered through AliPay.setAnswer. Each test opens the
 * cart through openCart, and picks receivers by handing a result straight to the cart's activity
 * with pickReceiver. tearDown clears the AliPay answer after every test.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.MyApplication;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.WeShopPayActivity;
import cn.zhui.client2766255.main;
import stub.Server;
import unnamed.ActionItem2;
import unnamed.CartLine;
import unnamed.ReceiverInfo;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
	private Server server;
	private main home;
	private BaseActivity page;
	private WeShopCartView cart;

	@Before
	public void setUp() throws Exception {
		server = server();
		home = startHome(true);
	}

	@After
	public void tearDown() {
		// The answer is set through a static call, so it is reset after each test; otherwise a
		// later payment would see it.
		AliPay.setAnswer(null);
	}

	private void openCart() throws Exception {
		page = openEntry(home, "购物车");
		cart = find(page.findViewById(R.id.base_content), WeShopCartView.class);
	}

	private String text(int id) {
		return ((TextView) cart.findViewById(id)).getText().toString();
	}

	/**
	 * Feeds a receiver back as the result of the receiver screen: 10002 stands for a picked
	 * receiver and 10003 for a newly created one.
	 */
	private void pickReceiver(int resultCode, ReceiverInfo receiver) {
		shadowOf(page).receiveResult(new Intent(page, BaseActivity.class), resultCode, new Intent().putExtra("ReceiverInfo", receiver));
	}

	@Test
	public void cartShowsItsLinesByShopWithTheCountAndTotal() throws Exception {
		openCart();
		ListView lines = cart.findViewById(R.id.cart_lines);
		// Row 0 is a shop title, so adapter rows do not match the item count: 5 rows here against
		// a count of 4.
		assertEquals(5, lines.getAdapter().getCount());
		assertEquals("追店二号店", ((CartLine) lines.getAdapter().getItem(0)).title);
		assertEquals("合计：¥380.00", text(R.id.cart_total));
		// The count is set asynchronously and is also copied into MyApplication.cartCount.
		waitUntil(() -> text(R.id.cart_count).equals("4"));
		assertEquals(4, MyApplication.cartCount);
		cart.findViewById(R.id.cart_link).performClick();
		waitForNext(page, BaseActivity.class);
	}

	@Test
	public void pickedReceiversBringTheirCitysFreightIntoTheTotal() throws Exception {
		openCart();
		cart.findViewById(R.id.cart_receiver).performClick();
		BaseActivity receivers = waitForNext(page, BaseActivity.class);
		ListView list = receivers.findViewById(R.id.receiver_list);
		// Picking row 1 of the receiver list, the Guangzhou receiver, makes the first shop's
		// freight read ¥8.00 and raises the total from 380 to 398. Picking row 0 brings the total
		// back and resets the label to 运费.
		ReceiverInfo guangzhou = (ReceiverInfo) list.getAdapter().getItem(1);
		pickReceiver(10002, guangzhou);
		waitUntil(() -> text(R.id.cart_total).equals("合计：¥398.00"));
		assertEquals("快递 ¥8.00", ((CartLine) ((ListView) cart.findViewById(R.id.cart_lines)).getAdapter().getItem(0)).freightLabel
				+ " " + ((CartLine) ((ListView) cart.findViewById(R.id.cart_lines)).getAdapter().getItem(0)).freightText);
		assertTrue(text(R.id.cart_receiver_name).endsWith("张三  13800000001"));
		pickReceiver(10002, (ReceiverInfo) list.getAdapter().getItem(0));
		waitUntil(() -> text(R.id.cart_total).equals("合计：¥380.00"));
		assertEquals("运费", ((CartLine) ((ListView) cart.findViewById(R.id.cart_lines)).getAdapter().getItem(0)).freightLabel);
	}

	@Test
	public void submittedCartWithNotesIsPaidThroughTheSdkThatAnswersUnpaid() throws Exception {
		openCart();
		ListView lines = cart.findViewById(R.id.cart_lines);
		((EditText) lines.getAdapter().getView(0, null, lines).findViewById(R.id.cart_comment)).setText("请尽快发货");
		// Submitting stores each line's note with its order and starts payment for both created
		// orders, passed as the comma-joined TIDs 28,29.
		cart.findViewById(R.id.cart_submit).performClick();
		Intent payIntent = waitForIntent(page);
		assertEquals(WeShopPayActivity.class.getName(), payIntent.getComponent().getClassName());
		assertEquals("28,29", payIntent.getStringExtra("TIDs"));
		assertEquals("请尽快发货", server.state.getJSONArray("orders").getJSONObject(28).getString("comment"));
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, payIntent).setup().get();
		waitUntil(() -> ((TextView) pay.findViewById(R.id.pay_amount)).getText().toString().equals("合计：¥380.00"));
		pay.findViewById(R.id.pay_button).performClick();
		// With no answer set, the payment reports a cancel and the pay screen stays open. A 9000
		// status with success true finishes it with RESULT_OK.
		waitForDialog("支付已取消");
		assertFalse(pay.isFinishing());
		AliPay.setAnswer("resultStatus={9000};memo={};result={{orderInfo}&success=\"true\"}");
		pay.findViewById(R.id.pay_button).performClick();
		waitUntil(pay::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
	}

	/**
	 * Waits until the activity has started something, then takes that intent, so each call returns
	 * only the next intent.
	 */
	private static Intent waitForIntent(Activity from) throws Exception {
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	@Test
	public void withoutAReceiverCheckoutAsksForOneThenTheFinishedOrderPageOpens() throws Exception {
		// With an empty receiver list and cash on delivery, submit asks for an address, and the
		// receiver button then opens the form with IsFirst set.
		server.state.put("receivers", new JSONArray());
		server.state.put("cashOnDelivery", true);
		openCart();
		cart.findViewById(R.id.cart_submit).performClick();
		waitForDialog("请填写收货地址！");
		cart.findViewById(R.id.cart_receiver).performClick();
		BaseActivity form = waitForNext(page, BaseActivity.class);
		assertTrue(form.getIntent().getBooleanExtra("IsFirst", false));
		ReceiverInfo created = new ReceiverInfo();
		created.id = 9;
		created.cityId = 1101;
		created.receiverName = "王五";
		// A created receiver in city 1101 returned with 10003 brings the total to the same 398. It
		// is then also stored on the server under id 9 so that the order can be placed.
		pickReceiver(10003, created);
		waitUntil(() -> text(R.id.cart_total).equals("合计：¥398.00"));
		server.state.getJSONArray("receivers").put(new org.json.JSONObject().put("id", 9).put("user", "tester"));
		cart.findViewById(R.id.cart_submit).performClick();
		BaseActivity finish = waitForNext(page, BaseActivity.class);
		WeShopFinishView done = find(finish.findViewById(R.id.base_content), WeShopFinishView.class);
		done.findViewById(R.id.finish_follow).performClick();
		waitForDialog("已关注");
		// Following from the finished page records a follow of user 2. finish_home starts main,
		// and finish_done sets result code 1 and closes the page.
		assertEquals("2", server.state.getJSONArray("follows").getJSONObject(0).getString("toUID"));
		done.findViewById(R.id.finish_home).performClick();
		assertEquals(main.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
		done.findViewById(R.id.finish_done).performClick();
		assertEquals(1, shadowOf(finish).getResultCode());
		assertTrue(finish.isFinishing());

		// After the order is placed the cart is empty, so submitting again only shows the
		// empty-cart dialog.
		cart.findViewById(R.id.cart_submit).performClick();
		waitForDialog("购物车是空的");
	}

	@Test
	public void buyingAProductConfirmsItsOrderAndOpensItsPayment() throws Exception {
		ActionItem2 buy = new ActionItem2();
		// Action type 234 with item 2 and count 3 opens the order confirmation directly, with a
		// total of ¥150.
		buy.actionType = 234;
		buy.actionParam = "&itemId=2&Count=3";
		unnamed.ActionDispatcher.dispatch(home, buy, null);
		BaseActivity order = waitForNext(home, BaseActivity.class);
		WeShopOrderSubmitView view = find(order.findViewById(R.id.base_content), WeShopOrderSubmitView.class);
		assertEquals("合计：¥150.00", ((TextView) view.findViewById(R.id.order_submit_total)).getText().toString());
		view.findViewById(R.id.order_submit_pay).performClick();
		Intent payIntent = waitForIntent(order);
		assertEquals(28, payIntent.getLongExtra("TID", 0));
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, payIntent).setup().get();
		waitUntil(() -> ((TextView) pay.findViewById(R.id.pay_amount)).getText().toString().equals("合计：¥150.00"));
		// A success status whose out_trade_no does not match the order is refused, and the pay
		// screen stays open.
		AliPay.setAnswer("resultStatus={9000};memo={};result={out_trade_no=\"99\"}");
		pay.findViewById(R.id.pay_button).performClick();
		waitForDialog("支付结果与订单不符");
		assertFalse(pay.isFinishing());
	}
}

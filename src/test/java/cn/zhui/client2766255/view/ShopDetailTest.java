/*
 * Tests the item detail page reached the way a user reaches it: start home without logging in,
 * open the "商城" shop, click its first product. setUp keeps the activity controller so the
 * lifecycle can be driven later, and treats a non-null comment adapter as the sign the item has
 * loaded. The tests check pricing against the count, tabs, pictures, error messages, links that
 * need a network, favourites, reviews, sharing, and that leaving the page cancels its tasks.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.ShareActivity;
import cn.zhui.client2766255.main;
import cn.zhui.client2766255.component.MyRange;
import cn.zhui.client2766255.component.XListView;
import stub.Server;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;
import unnamed.CommentItem;
import unnamed.ItemInfo;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {
	private Server server;
	private main home;
	/**
	 * Kept so the share test can pause, stop and destroy the page.
	 */
	private ActivityController<BaseActivity> controller;
	private BaseActivity page;
	private WeShopDetailPageView view;

	@Before
	public void setUp() throws Exception {
		server = server();
		home = startHome(false);
		BaseActivity shop = openEntry(home, "商城");
		WeShopShopHomeView shopView = find(shop.findViewById(R.id.base_content), WeShopShopHomeView.class);
		// The shop list is clicked only after the shop view has its adapter, so row 0 exists.
		waitUntil(() -> WeShopShopHomeView.getAdapter(shopView) != null);
		XListView list = shopView.findViewById(R.id.shop_items);
		list.getAdapter().getView(0, null, list).performClick();
		controller = nextController(shop, BaseActivity.class);
		page = controller.get();
		view = find(page.findViewById(R.id.base_content), WeShopDetailPageView.class);
		waitUntil(() -> WeShopDetailPageView.getCommentAdapter(view) != null);
	}

	private String text(int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private ItemInfo data() {
		return WeShopDetailPageView.getData(view);
	}

	@Test
	public void itemShowsItsPriceForTheCountAndItsTabsAndPictures() throws Exception {
		assertEquals("T恤 1号款", text(R.id.detail_title));
		// The total is unit price times count: ¥50.00 for one, and typing 3 into the counter's
		// input gives 3 × 50.00 = ¥150.00 without any other action.
		assertEquals("合计：¥50.00", text(R.id.detail_price));
		MyRange.getInput(WeShopDetailPageView.getCounter(view)).setText("3");
		assertEquals("合计：¥150.00", text(R.id.detail_price));
		view.findViewById(R.id.detail_tab2).performClick();
		BaseActivity tab = waitForNext(page, BaseActivity.class);
		assertEquals("新品上市", ((TextView) tab.findViewById(R.id.base_title)).getText().toString());
		view.findViewById(R.id.detail_pictures).performClick();
		BaseActivity pictures = next(page, BaseActivity.class);
		assertEquals(200002, ((ActionItem2) pictures.getIntent().getSerializableExtra("ActionItem")).actionType);
		ScrollView scroll = find(pictures.findViewById(R.id.base_content), ScrollView.class);
		// The pictures page's scroll view holds a container with three children for this item.
		assertEquals(3, ((android.view.ViewGroup) scroll.getChildAt(0)).getChildCount());
	}

	@Test
	public void missingOrBadItemsShowTheirMessage() throws Exception {
		// An unknown id 999 brings back the server's "商品不存在" message, while the non-numeric id "x"
		// ends in the "网络连接失败" dialog.
		ActionItem2 item = new ActionItem2();
		item.actionType = ActionDispatcher.TYPE_ITEM;
		item.sourceId = "999";
		ActionDispatcher.dispatch(page, item, null);
		waitForDialog("商品不存在");
		item.sourceId = "x";
		ActionDispatcher.dispatch(page, item, null);
		waitForDialog("网络连接失败");
	}

	@Test
	public void shopLinksOpenOnlyWhileOnline() throws Exception {
		view.findViewById(R.id.detail_shop_home).performClick();
		BaseActivity shop = waitForNext(page, BaseActivity.class);
		assertNotNull(find(shop.findViewById(R.id.base_content), WeShopShopHomeView.class));
		view.findViewById(R.id.detail_user).performClick();
		BaseActivity seller = waitForNext(page, BaseActivity.class);
		assertEquals("店主小王", ((TextView) seller.findViewById(R.id.personal_name)).getText().toString());
		view.findViewById(R.id.detail_reviews_more).performClick();
		assertNotNull(find(waitForNext(page, BaseActivity.class).findViewById(R.id.base_content), WeShopCommentListView.class));
		// With no active network, the shop and buy clicks must start no activity and send no
		// request: wsindex requests stay at two (setUp's shop and the shop home link above) and no
		// order confirm request appears.
		shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		view.findViewById(R.id.detail_shop).performClick();
		view.findViewById(R.id.detail_buy).performClick();
		// Gives any work the clicks may have started time to run before checking that nothing
		// happened.
		Thread.sleep(300);
		waitUntil(() -> true);
		assertNull(shadowOf(page).peekNextStartedActivity());
		assertEquals(2, server.requests.stream().filter(r -> r.startsWith("/weshop/shop/wsindex")).count());
		assertFalse(server.requests.stream().anyMatch(r -> r.startsWith("/weshop/order/WsOrderConfirm")));
	}

	@Test
	public void shopHomeFromAnItemOfTheSecondShopListsOnlyItsProducts() throws Exception {
		// Item 1 belongs to the second shop, whose home must list 20 products, all with odd source
		// ids.
		ActionItem2 item = new ActionItem2();
		item.actionType = ActionDispatcher.TYPE_ITEM;
		item.sourceId = "1";
		ActionDispatcher.dispatch(page, item, null);
		BaseActivity other = waitForNext(page, BaseActivity.class);
		WeShopDetailPageView otherView = find(other.findViewById(R.id.base_content), WeShopDetailPageView.class);
		waitUntil(() -> WeShopDetailPageView.getCommentAdapter(otherView) != null);
		otherView.findViewById(R.id.detail_shop_home).performClick();
		BaseActivity shop = waitForNext(other, BaseActivity.class);
		WeShopShopHomeView shopView = find(shop.findViewById(R.id.base_content), WeShopShopHomeView.class);
		waitUntil(() -> WeShopShopHomeView.getAdapter(shopView) != null && WeShopShopHomeView.getAdapter(shopView).getCount() == 20);
		assertEquals("追店二号店", ((TextView) shopView.findViewById(R.id.shop_name)).getText().toString());
		for (int i = 0; i < WeShopShopHomeView.getAdapter(shopView).getCount(); i++) {
			assertEquals(1, Integer.parseInt(((unnamed.ProductItem) WeShopShopHomeView.getAdapter(shopView).getItem(i)).action.sourceId) % 2);
		}
	}

	@Test
	public void favouritesAddAndRemoveTheUser() throws Exception {
		// The picture container stays hidden until the item is favourited.
		assertEquals(View.GONE, WeShopDetailPageView.getPictureContainer(view).getVisibility());
		view.findViewById(R.id.detail_favorite).performClick();
		// Favouriting sets detail.loaded, shows a one-entry picture list and adds one fan to the
		// product at index 1 of the server's products; a second click reverses all three.
		waitUntil(() -> data().detail.loaded);
		assertEquals(View.VISIBLE, WeShopDetailPageView.getPictureContainer(view).getVisibility());
		assertEquals(1, WeShopDetailPageView.getPictureList(view).getAdapter().getCount());
		assertEquals(1, server.state.getJSONArray("products").getJSONObject(1).getJSONArray("fans").length());
		view.findViewById(R.id.detail_favorite).performClick();
		waitUntil(() -> !data().detail.loaded);
		assertEquals(View.GONE, WeShopDetailPageView.getPictureContainer(view).getVisibility());
		assertEquals(0, server.state.getJSONArray("products").getJSONObject(1).getJSONArray("fans").length());

		// With no users on the server, the favourite click is refused with the "请先登录" toast and
		// loaded stays false.
		server.state.put("users", new JSONArray());
		view.findViewById(R.id.detail_favorite).performClick();
		waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(data().detail.loaded);
	}

	@Test
	public void postedReviewComesFirstAndAnEmptyOneIsRefused() throws Exception {
		ListView reviews = view.findViewById(R.id.detail_reviews);
		// The review list shows three reviews, and still three after posting, with the new one at
		// position 0.
		assertEquals(3, reviews.getAdapter().getCount());
		// Tapping the description section shows the description.
		view.findViewById(R.id.detail_section_description).performClick();
		assertEquals(View.VISIBLE, view.findViewById(R.id.detail_description).getVisibility());
		WeShopDetailPageView.getSearchInput(view).setText("很好用");
		view.findViewById(R.id.detail_comment_send).performClick();
		waitUntil(() -> ((CommentItem) reviews.getAdapter().getItem(0)).text.equals("很好用"));
		assertEquals(3, reviews.getAdapter().getCount());
		// A posted review clears the input and keeps the reviews panel visible; sending again with
		// the box empty brings the "评论内容不能为空" toast.
		assertEquals("", WeShopDetailPageView.getSearchInput(view).getText().toString());
		assertEquals(View.VISIBLE, view.findViewById(R.id.detail_reviews_panel).getVisibility());
		view.findViewById(R.id.detail_comment_send).performClick();
		waitUntil(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void shareCarriesTheItemAndLeavingCancelsTheTasks() throws Exception {
		view.findViewById(R.id.detail_share).performClick();
		// Share starts ShareActivity with the item's title, image URL and an item action as
		// extras.
		Intent share = shadowOf(page).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("T恤 1号款", share.getStringExtra("Title"));
		assertEquals("/img/p2.png", share.getStringExtra("ImageURL"));
		assertEquals(ActionDispatcher.TYPE_ITEM, ((ActionItem2) share.getSerializableExtra("ActionItem")).actionType);
		// Starting a favourite load just before destroying the page means both the comment task
		// and the load task must come out cancelled.
		view.findViewById(R.id.detail_favorite).performClick();
		controller.pause().stop().destroy();
		assertTrue(WeShopDetailPageView.getCommentTask(view).isCancelled());
		assertTrue(WeShopDetailPageView.getLoadTask(view).isCancelled());
	}
}

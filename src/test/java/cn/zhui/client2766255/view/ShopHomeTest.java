/*
 * Tests the shop home list reached from the "商城" entry without logging in: paging, reload, a
 * missing shop, the category panel and keyword search. setUp waits for the first page of 20
 * products, and count() reports -1 until the view has an adapter. finish() plays a started
 * animation to its end so the panel's show and hide effects settle before visibility is checked,
 * and ShopCategoryPanelDriver opens the panel the same way before each category step.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;
import cn.zhui.client2766255.component.XListView;
import stub.Server;
import unnamed.ProductItem;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {
	private Server server;
	private main home;
	private BaseActivity shop;
	private WeShopShopHomeView view;
	private XListView list;

	@Before
	public void setUp() throws Exception {
		server = server();
		home = startHome(false);
		shop = openEntry(home, "商城");
		view = find(shop.findViewById(R.id.base_content), WeShopShopHomeView.class);
		list = view.findViewById(R.id.shop_items);
		waitUntil(() -> count() == 20);
	}

	/**
	 * Returns -1 while there is no adapter, so a waitUntil on a count does not fail before the
	 * first load.
	 */
	private int count() {
		return WeShopShopHomeView.getAdapter(view) == null ? -1 : WeShopShopHomeView.getAdapter(view).getCount();
	}

	private String title(int position) {
		return ((ProductItem) WeShopShopHomeView.getAdapter(view).getItem(position)).title;
	}

	/** Plays the animation that the view started to its end. */
	private static void finish(View animated) {
		// Returns at once when the view has no running animation.
		Animation animation = animated.getAnimation();
		if (animation == null) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		// The first call starts the animation at now; the second, one millisecond past its
		// duration, takes it to its end so end callbacks run; idling the main looper for 500 ms
		// then runs whatever they posted.
		animation.getTransformation(now, new Transformation());
		animation.getTransformation(now + animation.getDuration() + 1, new Transformation());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	@Test
	public void shopHomeShowsItsProductsPageByPageAndReloads() throws Exception {
		assertEquals("追店旗舰店", ((TextView) view.findViewById(R.id.shop_name)).getText().toString());
		list.getFooter().performClick();
		// The second page adds only 2 products, for 22 in all, ending with "运动鞋 9号款" and setting
		// lastPage.
		waitUntil(() -> count() == 22);
		assertTrue(list.lastPage);
		assertEquals("运动鞋 9号款", title(21));
		shop.refresh();
		// Refreshing goes back to the first 20, seen as a second request containing
		// CurrentPage=1&.
		waitUntil(() -> count() == 20 && server.requests.stream().filter(r -> r.contains("CurrentPage=1&")).count() == 2);
	}

	@Test
	public void missingShopShowsTheServerMessage() throws Exception {
		unnamed.ActionItem2 item = new unnamed.ActionItem2();
		// Shop 9 does not exist on the server, so dispatching this action shows its "店铺不存在"
		// message.
		item.actionType = 200010;
		item.actionParam = "&shopId=9";
		unnamed.ActionDispatcher.dispatch(home, item, null);
		waitForDialog("店铺不存在");
	}

	@Test
	public void categoryPanelSearchesGroupsAndSubCategories() throws Exception {
		ShopCategoryPanelDriver panel = new ShopCategoryPanelDriver();
		panel.open();
		ExpandableListView groups = panel.groups;
		View shoes = groups.getExpandableListAdapter().getGroupView(1, false, null, groups);
		// Clicking group 1 searches its category: 5 products starting with "运动鞋", a request with
		// cid=2&, and the panel hidden once its animation ends.
		groups.performItemClick(shoes, 1 + 2 + 1, 0);
		waitUntil(() -> count() == 5 && title(0).startsWith("运动鞋"));
		finish(groups);
		assertEquals(View.GONE, groups.getVisibility());
		assertTrue(server.requests.stream().anyMatch(r -> r.contains("cid=2&")));

		panel.open();
		// A subcategory child searches by its own id: 9 products and a request with cid=11&.
		groups.getExpandableListAdapter().getChildView(0, 0, false, null, groups).performClick();
		waitUntil(() -> count() == 9 && server.requests.stream().anyMatch(r -> r.contains("cid=11&")));
		finish(groups);

		panel.open();
		View clothes = groups.getExpandableListAdapter().getGroupView(0, true, null, groups);
		// Clicking group 0 with its view built as expanded keeps the panel open; only the toggle
		// closes it, after which the toggle itself is gone.
		groups.performItemClick(clothes, 1, 0);
		assertEquals(View.VISIBLE, groups.getVisibility());
		panel.panelView.findViewById(R.id.category_toggle).performClick();
		finish(groups);
		assertEquals(View.GONE, panel.panelView.findViewById(R.id.category_toggle).getVisibility());
	}

	private final class ShopCategoryPanelDriver {
		/**
		 * Both views are looked up once, when the driver is created, and reused across every
		 * open().
		 */
		final View panelView = WeShopShopHomeView.getCategoryPanel(view);
		final ExpandableListView groups = panelView.findViewById(R.id.category_group_list);

		void open() {
			// Opening shows the group list at once and the toggle after the show animation ends.
			view.findViewById(R.id.shop_category).performClick();
			assertEquals(View.VISIBLE, groups.getVisibility());
			finish(groups);
			assertEquals(View.VISIBLE, panelView.findViewById(R.id.category_toggle).getVisibility());
		}
	}

	@Test
	public void keywordSearchListsMatchesAndABlankBoxCollapses() throws Exception {
		EditText box = view.findViewById(R.id.shop_search);
		box.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A click widens the box to MATCH_PARENT (-1); a search empties it and returns it to
		// WRAP_CONTENT (-2).
		assertEquals(-1, box.getLayoutParams().width);
		// The box is given the activity's current focus before the search action is sent.
		shadowOf(shop).setCurrentFocus(box);
		box.setText("衬衫");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitUntil(() -> count() == 4 && title(3).equals("衬衫 8号款"));
		assertEquals("", box.getText().toString());
		assertEquals(-2, box.getLayoutParams().width);

		box.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A touch on the list collapses the widened box and makes it unfocusable.
		shadowOf(list).getOnTouchListener().onTouch(list, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(-2, box.getLayoutParams().width);
		assertFalse(box.isFocusable());

		box.performClick();
		box.setText("一个非常非常非常非常非常非常非常长的关键词");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// An overlong keyword brings the "关键词太长" dialog; after its negative button the view has no
		// adapter.
		click(waitForDialog("关键词太长"), DialogInterface.BUTTON_NEGATIVE);
		assertNull(WeShopShopHomeView.getAdapter(view));
	}
}

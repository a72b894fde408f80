/*
 * Exercises the personal center page that the "店主主页" entry opens for a logged-in user. setUp opens
 * the page and keeps its view and the paired product list; the helpers read a text view, deliver
 * an activity result back to the page, and count product pairs without the footer row. The tests
 * check the profile header and posts, paging the pairs, the actions that rows open, the reload
 * after returning, following and unfollowing, pull-to-refresh, recycled post rows, a failed reload
 * and an unknown user.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;
import cn.zhui.client2766255.component.XListView;
import stub.Server;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
	private Server server;
	private main home;
	private BaseActivity page;
	private WeShopPersonalCenterView view;
	/**
	 * XListView holding products two to a row, with a footer row that loads the next page when
	 * clicked.
	 */
	private XListView pairs;

	@Before
	public void setUp() throws Exception {
		server = server();
		home = startHome(true);
		page = openEntry(home, "店主主页");
		view = find(page.findViewById(R.id.base_content), WeShopPersonalCenterView.class);
		pairs = view.findViewById(R.id.personal_list);
	}

	private String text(int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Hands the started intent back to the page as a finished activity result, which is what makes
	 * the view reload when it was marked for reload.
	 */
	private void returnToPage(Intent started) {
		shadowOf(page).receiveResult(started, 0, null);
	}

	/**
	 * The adapter's count includes the footer row, so footers are subtracted to get only the
	 * product pairs.
	 */
	private int pairCount() {
		return pairs.getAdapter().getCount() - pairs.getFooterViewsCount();
	}

	@Test
	public void pageShowsTheUserTheirPostsAndTheirProductsInPairsPageByPage() throws Exception {
		assertEquals("店主小王", text(R.id.personal_name));
		assertEquals("粉丝 12", text(R.id.personal_followers));
		assertEquals("关注TA", text(R.id.personal_follow_text));
		assertEquals(2, ((ListView) view.findViewById(R.id.personal_posts)).getAdapter().getCount());
		// Pairs arrive 10 per page: 10, then 20, then a third page of 3 that brings the total to
		// 23 and sets lastPage.
		assertEquals(10, pairCount());
		pairs.getFooter().performClick();
		waitUntil(() -> pairCount() == 20);
		pairs.getFooter().performClick();
		waitUntil(() -> pairCount() == 23);
		assertTrue(pairs.lastPage);
	}

	@Test
	public void productsPostsAndArticlesOpenTheirActionsAndTheReturnReloads() throws Exception {
		pairs.getAdapter().getView(0, null, pairs).findViewById(R.id.pair_left).performClick();
		BaseActivity item = waitForNext(page, BaseActivity.class);
		assertEquals(200001, ((ActionItem2) item.getIntent().getSerializableExtra("ActionItem")).actionType);
		// Opening a product marks the view for reload; the return then sends a second WsHomePage
		// request and clears the mark.
		assertTrue(WeShopPersonalCenterView.isNeedReload(view));
		returnToPage(item.getIntent());
		waitUntil(() -> server.requests.stream().filter(r -> r.startsWith("/weshop/user/WsHomePage")).count() == 2);
		assertFalse(WeShopPersonalCenterView.isNeedReload(view));
		ListView posts = view.findViewById(R.id.personal_posts);
		// A post's picture opens an action with source id "1", and the article row opens a page
		// titled "新品上市".
		posts.getAdapter().getView(0, null, posts).findViewById(R.id.post_picture).performClick();
		assertEquals("1", ((ActionItem2) waitForNext(page, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).sourceId);
		posts.getAdapter().getView(1, null, posts).findViewById(R.id.post_article).performClick();
		assertEquals("新品上市", ((TextView) waitForNext(page, BaseActivity.class).findViewById(R.id.base_title)).getText().toString());
	}

	@Test
	public void followingCountsAfterTheReturnAndUnfollowingUndoesIt() throws Exception {
		view.findViewById(R.id.personal_follow).performClick();
		// Following asks through the "已关注" dialog; once confirmed, the count goes from 12 to 13
		// and the button text changes, while unfollowing needs no dialog and leaves the server's
		// follows array empty.
		click(waitForDialog("已关注"), DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> text(R.id.personal_followers).equals("粉丝 13"));
		assertEquals("已关注", text(R.id.personal_follow_text));
		view.findViewById(R.id.personal_follow).performClick();
		waitUntil(() -> text(R.id.personal_followers).equals("粉丝 12"));
		assertEquals("关注TA", text(R.id.personal_follow_text));
		assertEquals(0, server.state.getJSONArray("follows").length());
	}

	@Test
	public void pullingTheListDownFarReloadsThePageInItsParts() throws Exception {
		pairs.getFooter().performClick();
		waitUntil(() -> pairCount() == 20);
		// Needs a second page loaded first, so the reload can be seen to shrink the pairs back to
		// the first page of 10.
		long now = SystemClock.uptimeMillis();
		// A down at y=300 and a move to y=450 make a 150 pixel pull, sent to the view and then to
		// the list's touch listener; the refresh hint is visible during the move and gone after
		// the up has reloaded.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 450, 0));
		View.OnTouchListener slide = shadowOf(pairs).getOnTouchListener();
		slide.onTouch(pairs, MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 450, 0));
		assertEquals(View.VISIBLE, view.findViewById(R.id.personal_refresh_hint).getVisibility());
		slide.onTouch(pairs, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 450, 0));
		// The reload is confirmed both by the count back at 10 and by a recorded request carrying
		// kid=2.
		waitUntil(() -> pairCount() == 10 && server.requests.stream().anyMatch(r -> r.contains("kid=2")));
		assertEquals(View.GONE, view.findViewById(R.id.personal_refresh_hint).getVisibility());
	}

	@Test
	public void reloadedPostsClearWhatARecycledRowShowedAndAFailedReloadClosesTheDialog() throws Exception {
		// Adds a type 3 post whose nickname, content and description are all empty strings to user
		// 2's home page.
		server.state.getJSONObject("homePages").getJSONObject("2").getJSONArray("posts").put(new JSONObject("{\"type\": 3, "
				+ "\"user\": {\"nickname\": \"\"}, \"content\": \"\", \"picture\": {\"description\": \"\"}}"));
		ActionItem2 again = new ActionItem2();
		again.actionType = ActionDispatcher.TYPE_PERSONAL_CENTER;
		again.actionParam = "&hpUid=2";
		ActionDispatcher.dispatch(page, again, null);
		ListView posts = waitForNext(page, BaseActivity.class).findViewById(R.id.personal_posts);
		assertEquals(3, posts.getAdapter().getCount());
		// Row 0's view is passed as the convertView for the empty post, so each text field must be
		// cleared to empty rather than still show row 0's text.
		View row = posts.getAdapter().getView(2, posts.getAdapter().getView(0, null, posts), posts);
		for (int id : new int[] {R.id.item_text, R.id.post_content, R.id.post_description}) {
			assertEquals("", ((TextView) row.findViewById(id)).getText().toString());
		}
		// Emptying homePages makes the next reload fail, and the progress dialog must still be
		// dismissed.
		server.state.put("homePages", new JSONObject());
		WeShopPersonalCenterView.refresh(view);
		waitUntil(() -> !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
	}

	@Test
	public void anUnknownUsersPageShowsTheServerMessage() throws Exception {
		ActionItem2 stranger = new ActionItem2();
		stranger.actionType = ActionDispatcher.TYPE_PERSONAL_CENTER;
		// User 99 has no home page on the server, so the page shows the server's "用户不存在" message.
		stranger.actionParam = "&hpUid=99";
		ActionDispatcher.dispatch(page, stranger, null);
		waitForDialog("用户不存在");
	}
}

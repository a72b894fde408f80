/*
 * Robolectric tests for the content screens opened from home entries, namely an article, a
 * commodity page, a person's profile and a weibo thread, and for ShareActivity, all served by the
 * stub Server. Each screen is checked for what it shows, for its refresh, and for the dialogs
 * shown on a missing page, no network or an HTTP 500, whose buttons retry or close the screen.
 * Share posts the article's title and action to the server and shows the server's answer in a form
 * screen.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.ShareActivity;
import cn.zhui.client2766255.main;
import stub.Server;
import unnamed.ActionItem2;

@RunWith(RobolectricTestRunner.class)
public class ContentDetailShareTest {
	private Server server;
	private main home;

	@Before
	public void setUp() throws Exception {
		server = server();
		home = startHome(false);
	}

	private static String title(BaseActivity screen) {
		return ((TextView) screen.findViewById(R.id.base_title)).getText().toString();
	}

	/**
	 * Sends a down event and an up event at (5, 5) rather than calling performClick, so views that
	 * react to touch events see the tap.
	 */
	private static void tap(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
	}

	@Test
	public void articleShowsWithMenuHandlesRefreshAlertsAndShare() throws Exception {
		BaseActivity article = openEntry(home, "文章");
		assertEquals("开业公告", title(article));
		ContentShowView content = find(article.findViewById(R.id.base_content), ContentShowView.class);
		assertTrue(shadowOf(find(content, WebView.class)).getLastLoadDataWithBaseURL().data.contains("本店隆重开业"));
		Menu menu = new RoboMenu(article);
		// The article menu has five items, and the fourth one opens the original page.
		assertTrue(article.onPrepareOptionsMenu(menu));
		assertEquals(5, menu.size());
		assertEquals(article.getString(R.string.original_page), menu.getItem(3).getTitle().toString());
		menu.getItem(4).getItemId();
		// Tapping the menu button shows the toolbar while the back button stays hidden.
		tap(content.menu);
		assertEquals(View.VISIBLE, content.toolbar.getVisibility());
		assertEquals(View.GONE, content.goback.getVisibility());
		// A JavaScript alert from the page becomes a native dialog. The JsResult passed in has a
		// callback that does nothing.
		shadowOf(find(content, WebView.class)).getWebChromeClient().onJsAlert(null, "", "请先登录", new android.webkit.JsResult(r -> { }));
		waitForDialog("请先登录");
		article.findViewById(R.id.content_share).performClick();
		ShareActivity share = next(article, ShareActivity.class);
		assertEquals("开业公告", ((TextView) share.findViewById(R.id.share_title)).getText().toString());
		// Refresh requests the page again, the second /content/Page request, and replaces the
		// ContentShowView with a new one whose back button finishes the screen.
		article.findViewById(R.id.content_refresh).performClick();
		waitUntil(() -> server.requests.stream().filter(r -> r.startsWith("/content/Page")).count() == 2);
		waitUntil(() -> find(article.findViewById(R.id.base_content), ContentShowView.class) != content
				&& find(article.findViewById(R.id.base_content), ContentShowView.class) != null);
		tap(find(article.findViewById(R.id.base_content), ContentShowView.class).goback);
		assertTrue(article.isFinishing());
	}

	@Test
	public void missingPagesAndNoNetworkShowTheirMessages() throws Exception {
		// Without article1 the server answers 内容不存在. Without contents at all, the nonetwork
		// message is shown.
		server.state.getJSONObject("contents").remove("article1");
		tapEntry(home, "文章");
		waitForDialog("内容不存在");
		server.state.remove("contents");
		tapEntry(home, "文章");
		waitForDialog(home.getString(R.string.nonetwork));
	}


	@Test
	public void commodityLoadsAgainAndOffersRetryOrClose() throws Exception {
		BaseActivity goods = openEntry(home, "商品详情");
		assertEquals("精选礼盒", title(goods));
		// The removed contents are kept and put back before the retry, so the positive button's
		// retry loads the page as the third page request.
		Object contents = server.state.remove("contents");
		goods.refresh();
		AlertDialog error = waitForDialog("HTTP 500");
		server.state.put("contents", contents);
		click(error, AlertDialog.BUTTON_POSITIVE);
		waitUntil(() -> server.requests.stream().filter(r -> r.startsWith("/content/Page")).count() == 3);
		CommodityDetailPageView view = find(goods.findViewById(R.id.base_content), CommodityDetailPageView.class);
		// Each refresh is started only after the view reports that it is no longer loading.
		waitUntil(() -> !CommodityDetailPageView.isLoading(view));
		server.state.getJSONObject("contents").remove("goods1");
		goods.refresh();
		waitForDialog("内容不存在");
		waitUntil(() -> !CommodityDetailPageView.isLoading(view));
		server.state.remove("contents");
		goods.refresh();
		// The negative button of the error dialog closes the screen.
		click(waitForDialog("HTTP 500"), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(goods.isFinishing());
	}

	@Test
	public void personShowsProfileButtonsAndTags() throws Exception {
		BaseActivity person = openEntry(home, "个人主页");
		// Idling the main looper lets the profile bind its data before the fields are read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("王店长", ((TextView) person.findViewById(R.id.person_name)).getText().toString());
		assertEquals("340", ((TextView) person.findViewById(R.id.person_count2)).getText().toString());
		Button primary = person.findViewById(R.id.person_primary);
		// A profile that is already followed shows 已关注 in white on the primary button, with the
		// secondary button disabled.
		assertEquals("已关注", primary.getText().toString());
		assertEquals(0xFFFFFFFF, primary.getCurrentTextColor());
		assertFalse(((Button) person.findViewById(R.id.person_secondary)).isEnabled());
		person.findViewById(R.id.person_stat1).performClick();
		assertEquals("news", ((ActionItem2) waitForNext(person, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).actionParam);
		ListView tags = person.findViewById(R.id.person_tags);
		assertEquals(2, tags.getAdapter().getCount());
		person.findViewById(R.id.person_more_tags).performClick();
		assertEquals("pictures", ((ActionItem2) waitForNext(person, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).actionParam);
		server.state.remove("contents");
		person.refresh();
		click(waitForDialog("HTTP 500"), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(person.isFinishing());
	}

	@Test
	public void weiboShowsRepliesByTabAndPage() throws Exception {
		BaseActivity weibo = openEntry(home, "微博");
		ListView replies = weibo.findViewById(R.id.weibo_replies);
		// Clicking position 10, the last of the 11 rows, loads the next page and takes the list to
		// 21 rows. Tab 2 holds 3 rows.
		waitUntil(() -> replies.getAdapter().getCount() == 11);
		replies.performItemClick(null, 10, 0);
		waitUntil(() -> replies.getAdapter().getCount() == 21);
		weibo.findViewById(R.id.weibo_tab2).performClick();
		waitUntil(() -> replies.getAdapter().getCount() == 3);
		weibo.findViewById(R.id.weibo_tab1).performClick();
		// Removing the first tab's replies makes the next page fail. The first item of the failure
		// dialog retries, which sends another page request.
		server.state.getJSONObject("replies").remove("weibo1&Tab=1");
		replies.performItemClick(null, 20, 0);
		AlertDialog failed = waitForDialog("没有回复");
		shadowOf(failed.getListView()).performItemClick(0);
		waitUntil(() -> server.requests.stream().filter(r -> r.startsWith("/content/Page")).count() == 2);
	}

	@Test
	public void shareSendsToTheTargetOrSaysWhyNot() throws Exception {
		BaseActivity article = openEntry(home, "文章");
		article.findViewById(R.id.content_share).performClick();
		ShareActivity share = next(article, ShareActivity.class);
		ListView targets = share.findViewById(R.id.share_list);
		// Target 0 answers with the share_no_weixin message. Target 2 posts the share, opens the
		// answer in a form screen titled 分享成功, and finishes the share screen.
		targets.performItemClick(null, 0, 0);
		waitForDialog(share.getString(R.string.share_no_weixin));
		targets.performItemClick(null, 2, 0);
		BaseActivity answer = waitForNext(share, BaseActivity.class);
		JSONObject sent = server.state.getJSONArray("shares").getJSONObject(0);
		assertEquals("开业公告", sent.getString("title"));
		assertEquals("article1", sent.getJSONObject("action").getString("actionParam"));
		assertEquals("分享成功", ((TextView) answer.findViewById(R.id.form_title)).getText().toString());
		assertTrue(share.isFinishing());
		article.findViewById(R.id.content_share).performClick();
		ShareActivity again = next(article, ShareActivity.class);
		// Without shareAnswer, target 3 ends in HTTP 500. A shareAnswer with success false shows
		// its message, and the loading dialog must be dismissed.
		server.state.remove("shareAnswer");
		((ListView) again.findViewById(R.id.share_list)).performItemClick(null, 3, 0);
		waitForDialog("HTTP 500");
		// A refused share says why and closes its loading dialog.
		server.state.put("shareAnswer", new JSONObject().put("status", new JSONObject().put("success", false).put("message", "分享已关闭")));
		((ListView) again.findViewById(R.id.share_list)).performItemClick(null, 2, 0);
		waitForDialog("分享已关闭");
		assertFalse(ShareActivity.getLoadingDialog(again).isShowing());
	}
}

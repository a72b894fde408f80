/*
 * Tests of the list and grid screens opened from home entries: paging when the list is scrolled to
 * its end, load-more from the footer, refresh, empty lists, failed pages with their retry and
 * close actions, and grid albums with tabs. Each test waits on adapter counts or on the Server
 * request log, because every load completes asynchronously.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;
import cn.zhui.client2766255.component.MyListView;
import cn.zhui.client2766255.component.XListView;
import stub.Server;
import unnamed.ActionItem2;

@RunWith(RobolectricTestRunner.class)
public class ListTest {
	private Server server;
	private main home;

	@Before
	public void setUp() throws Exception {
		server = server();
		home = startHome(false);
	}

	private BaseActivity open(String title) throws Exception {
		return openEntry(home, title);
	}

	/**
	 * Reports the last five of all rows as visible. Since first visible plus visible count equals
	 * the total, the listener treats the list as scrolled to its end.
	 */
	private static void scrollToEnd(AbsListView list) {
		int total = list.getAdapter().getCount();
		shadowOf(list).getOnScrollListener().onScroll(list, total - 5, 5, total);
	}

	@Test
	public void listOpensPagesAtItsEndAndOpensRows() throws Exception {
		BaseActivity news = open("新闻");
		assertEquals("新闻资讯", ((TextView) news.findViewById(R.id.base_title)).getText().toString());
		ListView rows = news.findViewById(R.id.list_rows);
		// The first page holds 50 rows. Scrolling to the end requests Page=2 with PageSize 50, and
		// that page brings the total to 65.
		assertEquals(50, rows.getAdapter().getCount());
		assertEquals("每日更新", ((TextView) news.findViewById(R.id.list_header)).getText().toString());
		scrollToEnd(rows);
		waitUntil(() -> rows.getAdapter().getCount() == 65);
		assertTrue(server.requests.stream().anyMatch(r -> r.contains("Page=2&PageSize=50")));
		// Scrolling to the end again sends no request. The short sleep gives any stray load time
		// to show up before the /list/List requests are counted as two.
		scrollToEnd(rows);
		Thread.sleep(200);
		assertEquals(2, server.requests.stream().filter(r -> r.startsWith("/list/List")).count());
		// Row 64 is the last of the 65 rows.
		rows.performItemClick(null, 64, 0);
		assertEquals("about", ((ActionItem2) waitForNext(news, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).actionParam);
		// The home button starts the main activity.
		news.findViewById(R.id.list_home).performClick();
		Intent back = shadowOf(news).getNextStartedActivity();
		assertEquals(main.class.getName(), back.getComponent().getClassName());
	}

	@Test
	public void emptyListShowsTheServerMessage() throws Exception {
		// The news list is replaced with the empty fixture, and opening the entry shows the
		// server's message as a dialog.
		server.state.getJSONObject("lists").put("news", server.state.getJSONObject("lists").get("empty"));
		View row = text(main.getContentView(home), "新闻");
		// Climbs from the entry text to its MyListView so the entry can be clicked by position.
		while (!(row instanceof MyListView)) {
			row = (View) row.getParent();
		}
		((MyListView) row).performItemClick(null, 0, 0);
		waitForDialog("暂无内容");
	}

	@Test
	public void failedPagesOfferTheirActionsRetryAndClose() throws Exception {
		BaseActivity news = open("新闻");
		ListView rows = news.findViewById(R.id.list_rows);
		// Removing the lists makes the next page fail with HTTP 500. The lists are then replaced
		// with a message-only answer, so retry produces a "请先登录" dialog.
		Object lists = server.state.remove("lists");
		scrollToEnd(rows);
		AlertDialog error = waitForDialog("HTTP 500");
		server.state.put("lists", new org.json.JSONObject().put("news", new org.json.JSONObject().put("message", "请先登录")));
		click(error, AlertDialog.BUTTON_POSITIVE);
		AlertDialog failed = waitForDialog("请先登录");
		// After the failure the list is no longer loading. The dialog's first action is retry, and
		// row 0 shows the message in its nothingText view.
		assertFalse(CListView.isLoading(find(news.findViewById(R.id.base_content), CListView.class)));
		assertEquals(news.getString(R.string.retry), failed.getListView().getAdapter().getItem(0).toString());
		assertEquals("请先登录", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.nothingText)).getText().toString());
		server.state.put("lists", lists);
		shadowOf(failed.getListView()).performItemClick(0);
		// Three Page=2 requests come from the failed load, the message answer and the retry that
		// follows the restored lists.
		waitUntil(() -> server.requests.stream().filter(r -> r.startsWith("/list/List") && r.contains("Page=2")).count() == 3);
		server.state.remove("lists");
		// The fetch task is run directly on a new thread to force one more failure, and cancelling
		// that dialog closes the screen.
		new Thread(CListView.getFetchTask(find(news.findViewById(R.id.base_content), CListView.class))).start();
		click(waitForDialog("HTTP 500"), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(news.isFinishing());
	}

	@Test
	public void fullListLoadsMoreFromItsFooterAndRefreshes() throws Exception {
		BaseActivity events = open("活动");
		XListView rows = events.findViewById(R.id.list_rows);
		// The XListView adapter counts an extra footer row, hence the minus one.
		assertEquals(50, rows.getAdapter().getCount() - 1);
		rows.getFooter().performClick();
		waitUntil(() -> rows.getAdapter().getCount() - 1 == 60);
		// Refresh asks for page 1 again and brings the list back to its first 50 rows.
		events.findViewById(R.id.list_refresh).performClick();
		waitUntil(() -> server.requests.stream().filter(r -> r.startsWith("/list/List") && r.contains("Page=1")).count() == 2);
		waitUntil(() -> rows.getAdapter().getCount() - 1 == 50);
	}

	@Test
	public void gridsShowAlbumsPhotosAndTabs() throws Exception {
		BaseActivity albums = open("相册");
		GridView grid = albums.findViewById(R.id.grid_cells);
		assertEquals(2, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(0, null, grid);
		// Each album cell is a third of the screen width.
		assertEquals(albums.screenWidth / 3, cell.getLayoutParams().width);
		// Clicking an album loads its six photos into the same grid.
		cell.performClick();
		waitUntil(() -> grid.getAdapter().getCount() == 6);
		grid.getAdapter().getView(2, null, grid).performClick();
		assertEquals("new", ((ActionItem2) waitForNext(albums, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).actionParam);
		GridView tabs = albums.findViewById(R.id.grid_tabs);
		TextView hot = tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.tabText);
		// A tab click loads that tab's five cells and marks the tab blue_dark. The tab's view is
		// built again so it reflects the new selection.
		hot.performClick();
		waitUntil(() -> grid.getAdapter().getCount() == 5);
		TextView selected = tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.tabText);
		assertEquals(albums.getResources().getColor(R.color.blue_dark), selected.getCurrentTextColor());
		BaseActivity pictures = open("图片");
		// The pictures screen pages like a list: 50 cells, then 60 after scrolling to the end.
		GridView cells = find(pictures.findViewById(R.id.base_content), GridView.class);
		assertEquals(50, cells.getAdapter().getCount());
		scrollToEnd(cells);
		waitUntil(() -> cells.getAdapter().getCount() == 60);
	}
}

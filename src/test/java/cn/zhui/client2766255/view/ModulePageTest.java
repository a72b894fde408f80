/*
 * Tests of the home page, which is built from the modules in the server's pageConfig (a grid of
 * entries, a list, banners, text entries, a frame image and a search bar), and of the module pages
 * those entries open. Some tests edit the site JSON and start a new home so the changed config is
 * read. The failure test counts /page/Module requests to show that retry reloads a page and that
 * cancel closes it.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;
import cn.zhui.client2766255.component.MyGridView;
import cn.zhui.client2766255.component.MyRoller;
import cn.zhui.client2766255.component.PointPageView;
import stub.Server;
import unnamed.ActionItem2;
import unnamed.ListModuleLayout;
import unnamed.PageModule;
import unnamed.PointGallery;

@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {
	private Server server;
	private main home;

	@Before
	public void setUp() throws Exception {
		server = server();
		home = startHome(false);
	}

	@Test
	public void homeShowsItsModulesWithTheirPictures() throws Exception {
		View page = main.getContentView(home);
		MyGridView grid = find(page, MyGridView.class);
		// The entry grid has three columns and six entries.
		assertEquals(3, grid.getNumColumns());
		assertEquals(6, grid.getAdapter().getCount());
		assertNotNull(text(page, "关于我们"));
		assertNotNull(text(page, "公司简介"));
		assertNotNull(text(page, "今日头条：新店开业"));
		assertNotNull(text(page, "欢迎光临"));
		assertEquals(View.VISIBLE, find(page, PointPageView.class).getVisibility());
		ImageView cell = grid.getChildAt(0).findViewById(R.id.iv_adv_grid_ivadv);
		// Each cell is square and a third of the grid's width. The picture loads asynchronously
		// and is scaled to that width.
		assertEquals(grid.getWidth() / 3, cell.getLayoutParams().width);
		assertEquals(cell.getLayoutParams().width, cell.getLayoutParams().height);
		waitUntil(() -> cell.getDrawable() instanceof BitmapDrawable);
		assertEquals(cell.getLayoutParams().width, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void reusedCellsShowTheirOwnTitles() throws Exception {
		// Module 3's rows get a subtitle on row 0 and an extra row with an empty title. A new home
		// is started so the changed config is used.
		org.json.JSONArray rows = server.state.getJSONObject("site").getJSONObject("pageConfig").getJSONArray("modules").getJSONObject(3).getJSONArray("items");
		rows.getJSONObject(0).put("subtitle", "十年老店");
		rows.put(new org.json.JSONObject().put("title", "").put("imageUrl", "/img/intro.png"));
		View page = main.getContentView(startHome(false));
		ListView list = find(page, ListModuleLayout.class).listView;
		// A view built for row 3 is passed as the convertView for row 0, so this checks that a
		// recycled row shows its own title and subtitle again.
		View titled = list.getAdapter().getView(0, list.getAdapter().getView(3, null, list), list);
		assertEquals(View.VISIBLE, titled.findViewById(R.id.list_item_title).getVisibility());
		assertEquals(View.VISIBLE, titled.findViewById(R.id.app_info_list_item_subtitle).getVisibility());
		android.widget.Gallery banners = find(page, PointGallery.class).gallery;
		assertEquals("新品上市", ((android.widget.TextView) banners.getAdapter().getView(0, null, banners).findViewById(R.id.list_item_title)).getText().toString());
	}

	@Test
	public void entriesOpenTheirPagesAndEmptyOnesNothing() throws Exception {
		MyGridView grid = find(main.getContentView(home), MyGridView.class);
		// Entry 3 starts no activity.
		grid.performItemClick(null, 3, 0);
		assertNull(shadowOf(home).peekNextStartedActivity());
		grid.performItemClick(null, 0, 0);
		BaseActivity about = waitForNext(home, BaseActivity.class);
		assertEquals("关于我们", ((android.widget.TextView) about.findViewById(R.id.base_title)).getText().toString());
		assertNotNull(text(about.findViewById(R.id.base_content), "成立于2010年"));
		// An entry of several actions opens its default one, with the others as tabs.
		grid.performItemClick(null, 2, 0);
		BaseActivity tabs = waitForNext(home, BaseActivity.class);
		assertEquals("限时优惠", ((android.widget.TextView) tabs.findViewById(R.id.base_title)).getText().toString());
		assertEquals(View.VISIBLE, tabs.findViewById(R.id.base_tab_bar).getVisibility());
		assertNotNull(text(tabs.findViewById(R.id.base_content), "全场八折"));
		// The text entries and the frame image dispatch too.
		((View) text(main.getContentView(home), "优惠").getParent().getParent()).performClick();
		assertEquals("sale", ((ActionItem2) waitForNext(home, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).actionParam);
		find(main.getContentView(home), unnamed.FrameModuleLayout.class).performClick();
		assertEquals("about", ((ActionItem2) waitForNext(home, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void searchBarOpensTheSearchUrlWithTheKeyword() throws Exception {
		View page = main.getContentView(home);
		((android.widget.EditText) page.findViewById(R.id.et_query)).setText("新品 上市");
		page.findViewById(R.id.tv_query).performClick();
		BaseActivity result = next(home, BaseActivity.class);
		String url = shadowOf(find(result.findViewById(R.id.base_content), android.webkit.WebView.class)).getLastLoadedUrl();
		assertTrue(url, url.endsWith("/search/Result.aspx?q=%E6%96%B0%E5%93%81+%E4%B8%8A%E5%B8%82"));
	}

	@Test
	public void failedPageShowsTheMessageAndRetryLoadsAgain() throws Exception {
		// Entry 5 fails with "页面不存在", and its dialog is cancelled on the home screen.
		find(main.getContentView(home), MyGridView.class).performItemClick(null, 5, 0);
		click(waitForDialog("页面不存在"), AlertDialog.BUTTON_NEGATIVE);
		find(main.getContentView(home), MyGridView.class).performItemClick(null, 0, 0);
		BaseActivity about = waitForNext(home, BaseActivity.class);
		// The page fails on refresh: its message comes with retry, which loads it again.
		Object pages = server.state.remove("pages");
		about.refresh();
		AlertDialog error = waitForDialog("HTTP 500");
		server.state.put("pages", pages);
		click(error, AlertDialog.BUTTON_POSITIVE);
		// Four module requests come from entry 5, entry 0, the failed refresh and the retry.
		waitUntil(() -> server.requests.stream().filter(r -> r.startsWith("/page/Module")).count() == 4);
		server.state.getJSONObject("pages").remove("about");
		about.refresh();
		ListView items = waitForDialog("页面不存在").getListView();
		assertEquals(about.getString(R.string.retry), items.getAdapter().getItem(0).toString());
		// The about page becomes an empty module list, so the retry from the list dialog succeeds.
		// That retry brings the module requests to six.
		server.state.getJSONObject("pages").put("about", new org.json.JSONObject().put("modules", new org.json.JSONArray()));
		shadowOf(items).performItemClick(0);
		waitUntil(() -> server.requests.stream().filter(r -> r.startsWith("/page/Module")).count() == 6);
		// Cancel of the error dialog closes the page.
		server.state.remove("pages");
		about.refresh();
		click(waitForDialog("HTTP 500"), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(about.isFinishing());
	}
}

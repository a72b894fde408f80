/*
 * Robolectric tests of the generic module screen. The screen is opened straight from an intent
 * that carries a module page fetched from the test server, the action item, and an optional
 * InnerItem of sibling tabs. One test covers the title, the tab row, the sliding tab marker and
 * the back button. The other covers the side menu: its row count, and where home, search, a site
 * entry and refresh lead. The main screen is started before each test.
 */
package cn.zhui.client2766255;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2766255.component.ImgTxtButton;
import stub.Server;
import unnamed.ActionGroup;
import unnamed.ActionItem2;
import unnamed.ApiClient;
import unnamed.InnerItem;
import unnamed.ModulePage;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
	private Server server;

	@Before
	public void setUp() throws Exception {
		server = server();
		startMain();
	}

	private static ActionItem2 page(String title, String param) {
		ActionItem2 item = new ActionItem2();
		// Every action built here gets type 4, and its actionParam is the key that open passes to
		// fetchModulePage.
		item.actionType = 4;
		item.title = title;
		item.actionParam = param;
		return item;
	}

	private BaseActivity open(ActionItem2 item, InnerItem inner) throws Exception {
		// Fetches the page before the screen starts, because the intent must carry the ModulePage
		// itself.
		ModulePage page = ApiClient.fetchModulePage(org.robolectric.RuntimeEnvironment.getApplication(), "", item.actionParam);
		Intent intent = new Intent().putExtra("ModulePage", page).putExtra("ActionItem", item).putExtra("InnerItem", inner);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	@Test
	public void screenShowsTitleBackAndTabsThatSwitch() throws Exception {
		ActionGroup group = new ActionGroup();
		group.actions.add(page("新品上市", "new"));
		group.actions.add(page("限时优惠", "sale"));
		// Passing the group in an InnerItem makes the screen show both actions as tabs, starting
		// on the first.
		BaseActivity activity = open(group.actions.get(0), new InnerItem(true, group, null));
		assertEquals("新品上市", ((TextView) activity.findViewById(R.id.base_title)).getText().toString());
		assertEquals(2, ((LinearLayout) activity.findViewById(R.id.base_tabs)).getChildCount());
		View marker = activity.findViewById(R.id.base_tab_marker);
		assertEquals(0f, marker.getTranslationX(), 0);
		text(activity.findViewById(R.id.base_tabs), "限时优惠").performClick();
		waitUntil(() -> text(activity.findViewById(R.id.base_content), "全场八折") != null);
		// The second tab's content replaces the first's, so the first page's item is gone.
		assertNull(text(activity.findViewById(R.id.base_content), "新品一"));
		// With two tabs, the marker moves to half the screen width, within 1 pixel: a width of 480
		// puts it at 240.
		assertEquals(activity.screenWidth / 2, marker.getTranslationX(), 1);
		// The title bar's ImgTxtButton acts as back and finishes the screen.
		find(activity.findViewById(R.id.base_title_bar), ImgTxtButton.class).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sideMenuOpensWithTheSiteEntries() throws Exception {
		BaseActivity activity = open(page("关于我们", "about"), null);
		LinearLayout bar = activity.findViewById(R.id.base_title_bar);
		// The title bar's last child opens the side menu popup.
		bar.getChildAt(bar.getChildCount() - 1).performClick();
		assertTrue(activity.popupWindow.isShowing());
		ListView list = activity.menu.getList();
		// Seven rows: the menu header at 0, home at 1, search at 3, refresh at 4 and a site entry
		// at 6.
		assertEquals(7, list.getAdapter().getCount());
		assertEquals(activity.getString(R.string.menu), ((unnamed.ListItemView) list.getAdapter().getView(0, null, list)).label.getText());
		View home = list.getAdapter().getView(1, null, list);
		assertEquals(activity.getString(R.string.menu_home), text(home, activity.getString(R.string.menu_home)).getText());
		home.performClick();
		Intent back = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), back.getComponent().getClassName());
		// Home must go back to the existing main screen with clear-top and single-top, not start a
		// new one on top.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
		// Search opens the site's search entry; a site entry opens its action.
		list.getAdapter().getView(3, null, list).performClick();
		assertEquals("sale", ((ActionItem2) waitForNext(activity, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).actionParam);
		list.getAdapter().getView(6, null, list).performClick();
		assertEquals("new", ((ActionItem2) waitForNext(activity, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).actionParam);
		// Refresh loads the screen's page again.
		long before = server.requests.stream().filter(r -> r.startsWith("/page/Module")).count();
		// Counts module page requests before the refresh, so that exactly one more request shows
		// the page was loaded again.
		list.getAdapter().getView(4, null, list).performClick();
		waitUntil(() -> server.requests.stream().filter(r -> r.startsWith("/page/Module")).count() == before + 1);
	}
}

/*
 * Checks the friend feed and the messages pages, both opened from home with a logged-in user. Feed
 * pages are counted without the footer row, and loaded() advances the main looper two seconds on
 * each poll because a page is delivered only after that delay. The feed test walks through row
 * kinds, paging, reload and a page that never arrives; the messages test opens a conversation,
 * pages back through older messages, then sends one and tries an empty one.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;
import cn.zhui.client2766255.component.MySendMessage;
import cn.zhui.client2766255.component.XListView;
import stub.Server;
import unnamed.DynamicResult;
import unnamed.HistoryEntry;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
	private Server server;
	private main home;

	@Before
	public void setUp() throws Exception {
		server = server();
		home = startHome(true);
	}

	/**
	 * The footer row is part of the adapter's count, so it is subtracted.
	 */
	private static int rows(XListView list) {
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	/** Waits for the load, then for the two seconds that its page is held back. */
	private static void loaded(XListView list, int count) throws Exception {
		// Each poll moves the main looper forward two seconds, so the held-back page gets
		// delivered before the count is read.
		waitUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			return rows(list) == count;
		});
	}

	@Test
	public void dynamicsShowEachKindPageByPageAndReloadTheFirstPage() throws Exception {
		BaseActivity page = openEntry(home, "好友动态");
		XListView list = find(page.findViewById(R.id.base_content), XListView.class);
		loaded(list, 20);
		View text = list.getAdapter().getView(0, null, list);
		// Rows differ by kind: row 0 hides its pictures, row 1 shows one photo, row 2 a grid and
		// row 3 its comments.
		assertEquals(View.GONE, text.findViewById(R.id.dynamic_pictures).getVisibility());
		assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.dynamic_photo1).getVisibility());
		assertEquals(View.VISIBLE, list.getAdapter().getView(2, null, list).findViewById(R.id.dynamic_grid).getVisibility());
		assertEquals(View.VISIBLE, list.getAdapter().getView(3, null, list).findViewById(R.id.dynamic_comments).getVisibility());
		list.getFooter().performClick();
		// The second page brings 17 more, 37 in all, and none of them is type 4 without an image.
		loaded(list, 37);
		for (int i = 20; i < 37; i++) {
			DynamicResult.Item item = (DynamicResult.Item) list.getAdapter().getItem(i);
			assertFalse(item.type == 4 && item.content.image == null);
		}
		// A reload goes back to just the first 20.
		page.refresh();
		loaded(list, 20);
		// A page that does not come ends the footer's load all the same.
		server.state.remove("dynamics");
		list.getFooter().performClick();
		// The footer's text returning to the pull_more string shows that the load has ended.
		waitUntil(() -> page.getString(R.string.pull_more).equals(find(list.getFooter(), TextView.class).getText().toString()));
	}

	@Test
	public void lastMessagesOpenTheConversationWhichPagesBackAndSends() throws Exception {
		BaseActivity page = openEntry(home, "消息");
		ListView last = find(page.findViewById(R.id.base_content), ListView.class);
		waitUntil(() -> last.getAdapter() != null);
		// Two conversations; the shop owner's row shows the latest message, "消息15".
		assertEquals(2, last.getAdapter().getCount());
		View shop = last.getAdapter().getView(1, null, last);
		assertEquals("店主小王", ((TextView) shop.findViewById(R.id.last_name)).getText().toString());
		assertEquals("消息15", ((TextView) shop.findViewById(R.id.last_content)).getText().toString());
		shop.performClick();
		BaseActivity chat = waitForNext(page, BaseActivity.class);
		ListView messages = chat.findViewById(R.id.message_list);
		// The conversation first shows its newest 10 messages, oldest at the top, so "消息15" is
		// last at index 9.
		waitUntil(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 10);
		assertEquals("消息15", ((HistoryEntry) messages.getAdapter().getItem(9)).content);
		// Scrolling with row 0 as the first visible row loads the 5 older messages in front,
		// putting "消息1" at index 0.
		shadowOf(messages).getOnScrollListener().onScroll(messages, 0, 5, 10);
		waitUntil(() -> messages.getAdapter().getCount() == 15);
		assertEquals("消息1", ((HistoryEntry) messages.getAdapter().getItem(0)).content);

		MySendMessage input = chat.findViewById(R.id.message_input);
		// A sent message is appended at index 15 and the input is cleared; sending again with
		// nothing typed shows the "消息不能为空" dialog.
		input.setMessage("你好");
		input.findViewById(R.id.message_send).performClick();
		waitUntil(() -> messages.getAdapter().getCount() == 16);
		assertEquals("你好", ((HistoryEntry) messages.getAdapter().getItem(15)).content);
		assertEquals("", input.getMessage());
		input.findViewById(R.id.message_send).performClick();
		waitForDialog("消息不能为空");
	}
}

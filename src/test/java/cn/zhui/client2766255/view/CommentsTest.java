/*
 * Robolectric tests for WeShopCommentListView, which shows product reviews or product questions
 * depending on the home entry it is opened from, backed by the stub Server. The lists page through
 * a footer that loads the next page, and rows are counted without the footer. Likes, replies,
 * avatars and posting each go through the server or open another screen, and update the list in
 * place.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;
import cn.zhui.client2766255.component.XListView;
import stub.Server;
import unnamed.CommentItem;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
	private Server server;
	private main home;

	@Before
	public void setUp() throws Exception {
		server = server();
		home = startHome(true);
	}

	private WeShopCommentListView open(String title) throws Exception {
		BaseActivity page = openEntry(home, title);
		return find(page.findViewById(R.id.base_content), WeShopCommentListView.class);
	}

	/**
	 * The footer is part of the adapter, so footer views are subtracted to count the real rows.
	 */
	private static int rows(XListView list) {
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	private static CommentItem row(XListView list, int position) {
		return (CommentItem) list.getAdapter().getItem(position);
	}

	@Test
	public void commentsPageAndQuestionsShowTheirUsefulMarks() throws Exception {
		WeShopCommentListView comments = open("商品评价");
		XListView list = comments.findViewById(R.id.comment_list);
		// The first page holds 20 reviews. A footer click loads the remaining 5, after which
		// lastPage is set.
		assertEquals(20, rows(list));
		assertEquals("尺码合适 #49", row(list, 0).text);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("尺码合适 #49", ((TextView) first.findViewById(R.id.comment_item_text_content)).getText().toString());
		// Reviews hide the useful-count box. Questions show it as 有用 N, and tapping it raises N by
		// one.
		assertEquals(View.GONE, first.findViewById(R.id.layout_like_count).getVisibility());
		list.getFooter().performClick();
		waitUntil(() -> rows(list) == 25);
		assertTrue(list.lastPage);

		WeShopCommentListView questions = open("商品问答");
		XListView asked = questions.findViewById(R.id.comment_list);
		assertEquals(5, rows(asked));
		View question = asked.getAdapter().getView(0, null, asked);
		assertEquals("有用 2", ((TextView) question.findViewById(R.id.text_like_count)).getText().toString());
		question.findViewById(R.id.layout_like_count).performClick();
		waitUntil(() -> ((TextView) question.findViewById(R.id.text_like_count)).getText().toString().equals("有用 3"));
	}

	@Test
	public void aPostedCommentComesFirstAndClearsTheInputAndAFailedOneSaysWhy() throws Exception {
		WeShopCommentListView comments = open("商品评价");
		XListView list = comments.findViewById(R.id.comment_list);
		EditText input = comments.findViewById(R.id.comment_input);
		input.setText("物美价廉");
		comments.findViewById(R.id.comment_send).performClick();
		// A posted comment is put at the top, the input is cleared, and the row count grows from
		// 20 to 21. Sending the now empty input is refused with a dialog.
		waitUntil(() -> row(list, 0).text.equals("物美价廉"));
		assertEquals("", input.getText().toString());
		assertEquals(21, rows(list));
		comments.findViewById(R.id.comment_send).performClick();
		waitForDialog("评论内容不能为空");
	}

	@Test
	public void aPostedQuestionStaysAmongTheQuestions() throws Exception {
		WeShopCommentListView questions = open("商品问答");
		XListView list = questions.findViewById(R.id.comment_list);
		((EditText) questions.findViewById(R.id.comment_input)).setText("能机洗吗？");
		questions.findViewById(R.id.comment_send).performClick();
		waitUntil(() -> row(list, 0).text.equals("能机洗吗？"));
		CommentItem posted = row(list, 0);
		// A refresh replaces the row objects, so the wait looks for a different first item. The
		// posted question must still be first and the list 6 long.
		WeShopCommentListView.getActivity(questions).refresh();
		waitUntil(() -> rows(list) > 0 && row(list, 0) != posted);
		assertEquals("能机洗吗？", row(list, 0).text);
		assertEquals(6, rows(list));
		// A reload that fails keeps the questions shown.
		server.state.put("products", new JSONArray());
		int sent = server.requests.size();
		WeShopCommentListView.getActivity(questions).refresh();
		waitUntil(() -> server.requests.size() > sent);
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(6, rows(list));
	}

	@Test
	public void likeReplyAndAvatarDoTheirActions() throws Exception {
		WeShopCommentListView comments = open("商品评价");
		XListView list = comments.findViewById(R.id.comment_list);
		View first = list.getAdapter().getView(0, null, list);
		// The like count is read before the tap, so the wait can expect exactly one more.
		int likes = row(list, 0).likeCount;
		first.findViewById(R.id.comment_item_button_like).performClick();
		waitUntil(() -> row(list, 0).likeCount == likes + 1);
		first.findViewById(R.id.comment_item_text_reply).performClick();
		// Reply fills the input with 回复, the writer's name and a colon. The avatar opens the
		// writer's profile screen.
		assertEquals("回复" + row(list, 0).userName + ":", ((EditText) comments.findViewById(R.id.comment_input)).getText().toString());
		first.findViewById(R.id.comment_item_image_avatar).performClick();
		BaseActivity writer = waitForNext(WeShopCommentListView.getActivity(comments), BaseActivity.class);
		assertEquals("好友小李", ((TextView) writer.findViewById(R.id.personal_name)).getText().toString());
	}

	@Test
	public void aFailedNextPageShowsTheServerMessage() throws Exception {
		WeShopCommentListView comments = open("商品评价");
		// With products emptied, the next page fails and the server's message is shown.
		server.state.put("products", new JSONArray());
		XListView list = comments.findViewById(R.id.comment_list);
		list.getFooter().performClick();
		waitForDialog("商品不存在");
	}
}

/*
 * A paged list of a product's comments with a box to post one. setData inflates weshop_comments,
 * becomes the XListView's load-more listener, takes page and page count from the first result,
 * renders it, wires the send button, and registers a refresh. onUpdate raises the page and runs
 * CommentLoadTask on a new thread; updateList posts the rendering back through the handler. like
 * sends a like on a worker thread and updates the item's count through the handler. Helpers built
 * with this view reach its fields through the static accessors.
 */
package cn.zhui.client2766255.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;
import unnamed.ApiClient;
import unnamed.CommentDismissListener;
import unnamed.CommentItem;
import unnamed.CommentListResult;
import unnamed.CommentLoadTask;
import unnamed.CommentPostResult;
import unnamed.CommentReloadTask;
import unnamed.CommentSubmitCallback;
import unnamed.CommentUpdateRunnable;
import unnamed.ListAdapterConfig;
import unnamed.RefreshCallback;
import unnamed.UpdateCallback;
import unnamed.WeShopCommentAdapter;

/**
 * A product's comments (or, for action type 222, its questions with their useful marks), 20 a
 * page, and a box to post one.
 */
public class WeShopCommentListView extends LinearLayout implements UpdateCallback {
	/**
	 * A no-argument Handler uses the looper of the thread that builds the view; updateList and
	 * like post to it.
	 */
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem2 actionItem;
	private CommentListResult commentList;
	/**
	 * One list for the view's lifetime; the field is final, so it is never replaced.
	 */
	private final ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	private final ListAdapterConfig listConfig = new ListAdapterConfig();
	private WeShopCommentAdapter adapter;
	private XListView listView;
	private int page = 1;
	private int pageCount = 1;
	/**
	 * Changed only through setLoading; onUpdate reads it to avoid starting a second page load.
	 */
	private boolean loading;
	/**
	 * True from a non-question refresh until updateList's runnable has rendered the list.
	 */
	private boolean reloading;

	public WeShopCommentListView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, ActionItem2 actionItem, CommentListResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_comments, this);
		listView = (XListView) findViewById(R.id.comment_list);
		listView.setLoadMoreListener(this);
		commentList = result;
		page = result.paging.page;
		pageCount = result.paging.pageCount;
		// The footer stops at the last page: page 1 of 1 gives true, page 1 of 3 gives false.
		listView.lastPage = page >= pageCount;
		// Called directly, not posted through the handler.
		new CommentUpdateRunnable(this).run();
		findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each tap starts its own submit thread.
				new Thread(new CommentSubmitCallback(WeShopCommentListView.this)).start();
			}
		});
		activity.addRefreshCallback(new RefreshCallback() {
			@Override
			public void onRefresh() {
				// Questions reload through CommentReloadTask and leave page and reloading
				// unchanged. Other types go back to page 1 and set reloading before
				// CommentLoadTask runs.
				if (WeShopCommentListView.this.actionItem.actionType == ActionDispatcher.TYPE_QUESTIONS) {
					new Thread(new CommentReloadTask(WeShopCommentListView.this)).start();
				} else {
					reloading = true;
					page = 1;
					new Thread(new CommentLoadTask(WeShopCommentListView.this)).start();
				}
			}
		});
	}

	/** The list's footer asks for the next page. */
	@Override
	public void onUpdate() {
		// With no more pages, or a load running, the footer is just stopped: lastPage true gives
		// stopLoadMore(false), and a running load with pages left gives stopLoadMore(true).
		if (listView.lastPage || loading) {
			listView.stopLoadMore(!listView.lastPage);
		} else {
			// page is raised before the thread starts, so the task asks for the next page: after
			// page 2, page 3.
			page++;
			new Thread(new CommentLoadTask(this)).start();
		}
	}

	/** Shows the loaded page, on the screen's thread. */
	public static void updateList(final WeShopCommentListView view) {
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				new CommentUpdateRunnable(view).run();
				// Cleared only after rendering, on the handler's thread.
				view.reloading = false;
			}
		});
	}

	/** Marks the comment liked (or the question useful); the count, where shown, follows. */
	public static void like(final WeShopCommentListView view, final CommentItem item, final TextView count) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The network call runs on the worker thread. Any exception is logged and
					// nothing on screen changes.
					final CommentPostResult result = ApiClient.likeComment(view.activity, item.id);
					view.handler.post(new Runnable() {
						@Override
						public void run() {
							// On failure the server's message shows in an alert and the count
							// stays as it was.
							if (!result.status.success) {
								showError(view, view.activity, result.status.message);
								return;
							}
							// The count comes from the server's reply rather than being raised
							// locally.
							item.likeCount = result.comment.likeCount;
							// count may be null; then only the item's count changes.
							if (count != null) {
								// The text is the comment_useful string, a space and the count,
								// for example the string followed by " 5".
								count.setText(view.activity.getString(R.string.comment_useful) + " " + item.likeCount);
							}
						}
					});
				} catch (Exception e) {
					ApiClient.log("not liked: " + e);
				}
			}
		}).start();
	}

	public static void showError(WeShopCommentListView view, BaseActivity activity, String message) {
		// The OK button's listener is given this view.
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.OK, new CommentDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static ActionItem2 getActionItem(WeShopCommentListView view) {
		return view.actionItem;
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return view.handler;
	}

	public static CommentListResult getCommentList(WeShopCommentListView view) {
		return view.commentList;
	}

	public static void setCommentList(WeShopCommentListView view, CommentListResult list) {
		view.commentList = list;
	}

	public static ArrayList<CommentItem> getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static ListAdapterConfig getListConfig(WeShopCommentListView view) {
		return view.listConfig;
	}

	public static WeShopCommentAdapter getAdapter(WeShopCommentListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopCommentListView view, WeShopCommentAdapter adapter) {
		view.adapter = adapter;
	}

	public static XListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static int getPage(WeShopCommentListView view) {
		return view.page;
	}

	public static void setPage(WeShopCommentListView view, int page) {
		view.page = page;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int count) {
		view.pageCount = count;
	}

	public static boolean isReloading(WeShopCommentListView view) {
		return view.reloading;
	}

	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return (EditText) view.findViewById(R.id.comment_input);
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		// Looked up from the activity on every call; setData must have run, or the activity is
		// null.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}

/*
 * Shows a weibo's html in a web view above one reply list that switches between two adapters, one
 * for each tab. init builds both adapters, wires the tab buttons, the tip row and the screen's
 * refresh, shows the page's html and selects the first tab. A tab whose adapter still holds only
 * its tip row starts a load thread when selected. Reply loads and weibo reloads run off the UI
 * thread and get this view, reading and writing its fields through the static accessors. Because
 * the list sits in a scroll view, its height is set by measuring every row.
 */
package cn.zhui.client2766255.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ActionItem2;
import unnamed.ActionItemClickListener2;
import unnamed.ApiConfig;
import unnamed.HtmlPage;
import unnamed.ListEntry;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.RefreshCallback;
import unnamed.TipItem;
import unnamed.WeiboLoadRunnable;
import unnamed.WeiboRefreshListener;
import unnamed.WeiboTabLoadRunnable;
import unnamed.WeiboUpdateListener;

/**
 * A weibo's detail: its text, and two tabs of replies (comments and forwards); a tab's last row
 * loads its next page.
 */
public class WeiboDetailPageView extends ScrollView {
	/** A tab's rows: replies, then the tip that loads more. */
	public class ReplyAdapter extends BaseAdapter {
		/**
		 * Starts with the tip alone, so a count of 1 means no replies are loaded yet. getView
		 * shows a ListEntry as a reply and anything else as the tip.
		 */
		public final ArrayList<Object> items = new ArrayList<Object>();

		ReplyAdapter() {
			// Reads the outer view's activity, so an adapter may be built only after init has set
			// it.
			items.add(new TipItem(activity.getString(R.string.replies_count_number)));
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				// A row is inflated only when there is no view to reuse, and its image is hidden
				// then; reused rows keep the image hidden.
				view = View.inflate(activity, R.layout.list_row, null);
				view.findViewById(R.id.row_image).setVisibility(GONE);
			}
			Object item = items.get(position);
			TextView title = (TextView) view.findViewById(R.id.row_title);
			TextView summary = (TextView) view.findViewById(R.id.row_summary);
			if (item instanceof ListEntry) {
				// Example: user "li" with text "hi" shows "li：hi", with a full-width colon.
				title.setText(((ListEntry) item).userName + "：" + ((ListEntry) item).text);
				summary.setText(((ListEntry) item).time);
			} else {
				title.setText(activity.getString(R.string.replies_count_number));
				summary.setText("");
			}
			return view;
		}
	}

	/**
	 * Bound to the main looper, so showContent can be called from a load thread and still touch
	 * the web view on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem2 action;
	private HtmlPage page;
	private WebView webView;
	private ListView replies;
	private ReplyAdapter comments;
	private ReplyAdapter forwards;
	private LoadingDialog loadingDialog;
	private WeiboLoadRunnable loadRunnable;
	/**
	 * Tab 1 is comments and tab 2 is forwards; both page counters start at 1.
	 */
	private int tab = 1;
	private int commentsPage = 1;
	private int forwardsPage = 1;
	private boolean loading;

	public WeiboDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem2 action, HtmlPage page) {
		this.activity = activity;
		this.action = action;
		this.page = page;
		View.inflate(activity, R.layout.weibo_detail, this);
		webView = (WebView) findViewById(R.id.weibo_text);
		replies = (ListView) findViewById(R.id.weibo_replies);
		comments = new ReplyAdapter();
		forwards = new ReplyAdapter();
		loadingDialog = LoadingDialog.create(activity);
		loadRunnable = new WeiboLoadRunnable(this);
		findViewById(R.id.weibo_tab1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(1);
			}
		});
		findViewById(R.id.weibo_tab2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(2);
			}
		});
		replies.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the tip row loads more; clicks on reply rows do nothing here.
				if (parent.getItemAtPosition(position) instanceof TipItem) {
					loadReplies();
				}
			}
		});
		// Built once, so every refresh of the screen calls the same listener.
		final WeiboUpdateListener reload = new WeiboUpdateListener(this);
		activity.addRefreshCallback(new RefreshCallback() {
			@Override
			public void onRefresh() {
				reload.onUpdate();
			}
		});
		// The html is only posted here, so it loads after init returns, while the first tab is
		// selected right away.
		showContent(this, activity, page.content.html);
		selectTab(1);
	}

	/** Shows the tab's replies; a tab not yet loaded loads its first page. */
	private void selectTab(int which) {
		tab = which;
		// Any value other than 1 selects the forwards.
		ReplyAdapter adapter = which == 1 ? comments : forwards;
		replies.setAdapter(adapter);
		// The height is measured again on each switch because the two tabs can hold different
		// numbers of rows.
		setListViewHeightBasedOnChildren(replies);
		// Only a tab showing its tip alone loads; a tab that already has replies is not loaded
		// again when shown again.
		if (adapter.getCount() == 1) {
			loadReplies();
		}
	}

	private void loadReplies() {
		loadingDialog.show();
		// The runnable gets only this view, so whatever it loads has to come from this view's
		// fields.
		new Thread(new WeiboTabLoadRunnable(this)).start();
	}

	/** Lets a list inside the scroll view show all its rows. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		int height = 0;
		// Each row is built fresh with no view to reuse and measured at most the screen's width
		// with free height, so wrapped text counts.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			row.measure(MeasureSpec.makeMeasureSpec(activity.screenWidth, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
			height += row.getMeasuredHeight();
		}
		// One divider is added for each row. Example: three rows of 60 with a divider of 2 give
		// 180 + 6 = 186.
		list.getLayoutParams().height = height + list.getDividerHeight() * list.getAdapter().getCount();
		list.requestLayout();
	}

	/** A failed load: its actions, then retry unless it forbids it. */
	public void showResultDialog(BaseActivity activity, PageResult result) {
		ArrayList<CharSequence> items = new ArrayList<CharSequence>();
		// Labels are the actions' titles in order, then retry. With two actions, retry is the
		// third label, at index 2.
		for (ActionItem2 item : result.actions) {
			items.add(item.title);
		}
		if (!result.retryDisabled) {
			items.add(activity.getString(R.string.retry));
		}
		CharSequence[] labels = items.toArray(new CharSequence[0]);
		// The dialog is dismissed and the loading flag cleared before the choices show, so a
		// choice can start a new load.
		loadingDialog.dismiss();
		loading = false;
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(labels, new ActionItemClickListener2(this, result, activity, labels)).show();
	}

	/** The page loaded last: the weibo, or the replies of its tab. */
	public static HtmlPage getPage(WeiboDetailPageView view) {
		return view.page;
	}

	public static void setPage(WeiboDetailPageView view, HtmlPage page) {
		view.page = page;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	/** Shows the weibo's text, from the load's thread too, and reports the page to the screen. */
	public static void showContent(final WeiboDetailPageView view, BaseActivity activity, final String html) {
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				// The base address comes from ApiConfig, so relative links in the html resolve
				// against it; the text is read as UTF-8.
				view.webView.loadDataWithBaseURL(ApiConfig.getBaseUrl(view.getContext(), ""), html, "text/html", "utf-8", null);
				new WeiboRefreshListener(view).onRefresh();
			}
		});
	}

	/** Loads the weibo again. */
	public static void reload(WeiboDetailPageView view, BaseActivity activity) {
		// Each reload starts a new thread that runs the same shared runnable.
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/** The next page of the comments. */
	public static void setCommentsPage(WeiboDetailPageView view, int page) {
		view.commentsPage = page;
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	/** The next page of the forwards. */
	public static void setForwardsPage(WeiboDetailPageView view, int page) {
		view.forwardsPage = page;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static ActionItem2 getActionItem(WeiboDetailPageView view) {
		return view.action;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeiboDetailPageView view) {
		return view.loadingDialog;
	}

	public static WeiboLoadRunnable getLoadRunnable(WeiboDetailPageView view) {
		return view.loadRunnable;
	}

	/** The tab that shows: 1 comments, 2 forwards. */
	public static int getTab(WeiboDetailPageView view) {
		return view.tab;
	}

	/** The key of the shown tab's replies. */
	public static String getRepliesKey(WeiboDetailPageView view) {
		// Example: an action parameter "id=5" on tab 2 gives "id=5&Tab=2".
		return view.action.actionParam + "&Tab=" + view.tab;
	}

	public static int getCommentsPage(WeiboDetailPageView view) {
		return view.commentsPage;
	}

	public static int getForwardsPage(WeiboDetailPageView view) {
		return view.forwardsPage;
	}

	public static ReplyAdapter getComments(WeiboDetailPageView view) {
		return view.comments;
	}

	public static ListView getRepliesList(WeiboDetailPageView view) {
		return view.replies;
	}

	public static ReplyAdapter getForwards(WeiboDetailPageView view) {
		return view.forwards;
	}
}

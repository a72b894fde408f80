/*
 * Shows the friends' posts in an XListView, loading the first page on a new thread at init and
 * again on every refresh callback of the activity. The list's load-more calls arrive at onUpdate,
 * which either starts a refresh or advances the page and loads the next one on another new thread.
 * The load runnables read and write the page, total, items and max id through the static accessors
 * and call finishLoading when a load ends.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.XListView;
import unnamed.DynamicAdapter;
import unnamed.DynamicResult;
import unnamed.LoadFirstPageRunnable;
import unnamed.LoadNextPageRunnable;
import unnamed.RefreshCallback;
import unnamed.RefreshRunnable;
import unnamed.UpdateCallback;

/** The friends' posts, 20 a page: the next page at the list's end, the first again on refresh. */
public class WeShopFriendDynamicView extends LinearLayout implements UpdateCallback {
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private XListView listView;
	private DynamicAdapter adapter;
	private ArrayList<DynamicResult.Item> items = new ArrayList<DynamicResult.Item>();
	/**
	 * Starts at 1. onUpdate increments it before starting the next-page thread, so that runnable
	 * reads the new number.
	 */
	private int page = 1;
	/**
	 * Starts at 1 and changes only through setTotalPages.
	 */
	private int totalPages = 1;
	private long maxId;

	public WeShopFriendDynamicView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity) {
		this.activity = activity;
		setOrientation(VERTICAL);
		listView = new XListView(activity);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		adapter = new DynamicAdapter(this, activity);
		listView.setAdapter(adapter);
		listView.setLoadMoreListener(this);
		activity.addRefreshCallback(new RefreshCallback() {
			@Override
			public void onRefresh() {
				load();
			}
		});
		load();
	}

	private void load() {
		// Each call starts a fresh thread. Nothing here waits for an earlier load to finish.
		new Thread(new LoadFirstPageRunnable(this)).start();
	}

	/** The footer asks for the next page, or the screen for a refresh. */
	@Override
	public void onUpdate() {
		// When the list reports its last page, no further page is fetched; a RefreshRunnable is
		// posted to the handler instead.
		if (listView.lastPage) {
			handler.post(new RefreshRunnable(this));
		} else {
			page++;
			new Thread(new LoadNextPageRunnable(this)).start();
		}
	}

	/** Ends a load: the footer offers more while there are more pages. */
	public static void finishLoading(WeShopFriendDynamicView view) {
		// The negation of lastPage is passed, so the footer keeps offering more until the last
		// page is reached.
		view.listView.stopLoadMore(!view.listView.lastPage);
	}

	public static BaseActivity getContext(WeShopFriendDynamicView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopFriendDynamicView view) {
		return view.handler;
	}

	public static DynamicAdapter getAdapter(WeShopFriendDynamicView view) {
		return view.adapter;
	}

	public static ArrayList<DynamicResult.Item> getItems(WeShopFriendDynamicView view) {
		return view.items;
	}

	public static void setItems(WeShopFriendDynamicView view, ArrayList<DynamicResult.Item> items) {
		view.items = items;
	}

	public static XListView getPagingState(WeShopFriendDynamicView view) {
		return view.listView;
	}

	public static int getPage(WeShopFriendDynamicView view) {
		return view.page;
	}

	public static void setPage(WeShopFriendDynamicView view, int page) {
		view.page = page;
	}

	public static int getTotalPages(WeShopFriendDynamicView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopFriendDynamicView view, int pages) {
		view.totalPages = pages;
	}

	public static void setMaxId(WeShopFriendDynamicView view, long id) {
		view.maxId = id;
	}
}

/*
 * Shows list items as picture-and-title cells in a two-column GridView and loads further pages on
 * demand. init seeds items from the ListInfo it is given and pushes them to the adapter through
 * GridRefreshCallback without any network call. Later pages come from loadRunnable, run on a new
 * thread: it asks ApiClient for the current page, then on the main-looper handler clears or
 * extends items, updates pageCount and clears loading. refresh resets paging and sets refreshing
 * before starting it, while nextPage, lastFirstVisible and isLoading are exposed for the scroll
 * listener and other helpers through static accessors.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;
import unnamed.ApiClient;
import unnamed.GridRefreshCallback;
import unnamed.GridScrollListener;
import unnamed.GridUpdateCallback;
import unnamed.ListInfo;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.RefreshCallback;

/** A two-column grid of pictures with titles that loads its next page at its end. */
public class CListGridImgTxtView extends FrameLayout {
	/** The grid's cells. */
	public class Adapter extends BaseAdapter {
		private ArrayList<ListItem> shown = new ArrayList<ListItem>();

		public void setItems(ArrayList<ListItem> items) {
			// The list is copied, so later changes to the view's items show only after the next
			// setItems call.
			shown = new ArrayList<ListItem>(items);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return shown.size();
		}

		@Override
		public Object getItem(int position) {
			return shown.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is just the position.
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// A recycled cell is reused; only a missing one is inflated.
			if (view == null) {
				view = View.inflate(activity, R.layout.grid_cell, null);
			}
			ListItem item = shown.get(position);
			((TextView) view.findViewById(R.id.row_title)).setText(item.title);
			// Cells are square at half the screen width, e.g. 720 pixels gives 360 by 360, used
			// both in the image URL and for the load size.
			int size = activity.screenWidth / 2;
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imageUrl, size, size),
					(ImageView) view.findViewById(R.id.row_image), activity.defaultImage, size, size, null, 0);
			return view;
		}
	}

	/**
	 * Bound to the main looper, so the blocks that loadRunnable posts run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem2 action;
	/**
	 * Holds every loaded page in order; the adapter keeps its own copy.
	 */
	private final ArrayList<ListItem> items = new ArrayList<ListItem>();
	private final Adapter adapter = new Adapter();
	private LoadingDialog loadingDialog;
	private int page = 1;
	private int pageCount = 1;
	/**
	 * -1 means no scroll position has been recorded since the last refresh.
	 */
	private int lastFirstVisible = -1;
	private boolean loading;
	private boolean refreshing;
	/** Loads page page: a refresh replaces the items, a next page adds to them. */
	private final Runnable loadRunnable = new Runnable() {
		@Override
		public void run() {
			// Set on the worker thread and cleared only in the posted blocks, so it stays true
			// until the result reaches the UI thread.
			loading = true;
			try {
				// Asks for the current page, with an empty extra parameter and the refreshing flag
				// passed through.
				final ListInfo info = ApiClient.loadListInfo(activity, action, "", page, 0, refreshing);
				handler.post(new Runnable() {
					@Override
					public void run() {
						loadingDialog.dismiss();
						// Refreshing replaces the items, otherwise the page is appended. Nothing
						// here sets refreshing back to false, so setRefreshing(false) must be
						// called before a next-page load that should append.
						if (refreshing) {
							items.clear();
						}
						items.addAll(info.listItems);
						// The page count is taken from each result, so it follows the latest
						// response.
						pageCount = info.paging.pageCount;
						loading = false;
						new GridRefreshCallback(CListGridImgTxtView.this).onRefresh();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				handler.post(new Runnable() {
					@Override
					public void run() {
						loadingDialog.dismiss();
						loading = false;
						ActionDispatcher.showResult(activity, activity.getString(R.string.connection_failed), null);
					}
				});
			}
		}
	};

	public CListGridImgTxtView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem2 action, ListInfo info) {
		this.activity = activity;
		this.action = action;
		loadingDialog = LoadingDialog.create(activity);
		GridView grid = new GridView(activity);
		grid.setNumColumns(2);
		grid.setAdapter(adapter);
		grid.setOnScrollListener(new GridScrollListener(this));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cell's default action is dispatched; when there is none the tap does
				// nothing.
				ActionItem2 target = ActionDispatcher.defaultAction(((ListItem) adapter.getItem(position)).actions);
				if (target != null) {
					ActionDispatcher.dispatch(CListGridImgTxtView.this.activity, target, null);
				}
			}
		});
		addView(grid);
		final GridUpdateCallback update = new GridUpdateCallback(this);
		activity.addRefreshCallback(new RefreshCallback() {
			@Override
			public void onRefresh() {
				update.onUpdate();
			}
		});
		// The first page comes from the given ListInfo, with no network call, before the activity
		// is told the list loaded.
		items.addAll(info.listItems);
		pageCount = info.paging.pageCount;
		new GridRefreshCallback(this).onRefresh();
		activity.onListLoaded(info);
	}

	/** Loads the first page again in place of the items. */
	public static void refresh(CListGridImgTxtView view) {
		// Page 1 and a cleared scroll position are set before the thread starts, so the load
		// replaces the whole grid.
		view.page = 1;
		view.lastFirstVisible = -1;
		view.refreshing = true;
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	public static Adapter getAdapter(CListGridImgTxtView view) {
		return view.adapter;
	}

	public static ArrayList<ListItem> getItems(CListGridImgTxtView view) {
		return view.items;
	}

	public static Runnable getLoadRunnable(CListGridImgTxtView view) {
		return view.loadRunnable;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.pageCount;
	}

	public static void nextPage(CListGridImgTxtView view) {
		view.page++;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setRefreshing(CListGridImgTxtView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static int getLastFirstVisible(CListGridImgTxtView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridImgTxtView view, int first) {
		view.lastFirstVisible = first;
	}
}

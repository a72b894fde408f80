/*
 * Shows a paged list of picture rows in an XListView. init wires the footer, scroll, refresh and
 * reload handlers and shows the first page it is given. loadTask fetches page currentPage on a
 * background thread and posts show, which replaces the rows for page 1 or lower, otherwise
 * appends, and then sets the footer. A next-page load runs only when loading is false and
 * currentPage is below pageCount, and prepareLoad raises the page before the thread reads it.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;
import unnamed.ApiClient;
import unnamed.ListClearListener;
import unnamed.ListInfo;
import unnamed.ListItem;
import unnamed.ListRefreshListener;
import unnamed.ListReloadListener;
import unnamed.ScrollLoadListener;
import unnamed.UpdateCallback;

/**
 * A list of full-width picture rows. Its end, or a tap on its footer, loads the next page;
 * refresh loads the first page again.
 */
public class CListFullView extends LinearLayout {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem2 action;
	private final ArrayList<ListItem> items = new ArrayList<ListItem>();
	private XListView listView;
	private TextView emptyView;
	/**
	 * 1-based number of the page last asked for; reloadItems puts it back to 1.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	/**
	 * -1 means no scroll position is stored; each reload resets it.
	 */
	private int lastFirstItem = -1;
	/**
	 * Set before a load thread starts and cleared on the main thread when it ends, so the footer
	 * cannot start a second load meanwhile.
	 */
	private boolean loading;
	private final BaseAdapter adapter = new BaseAdapter() {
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
				view = View.inflate(activity, R.layout.list_card, null);
			}
			ListItem item = items.get(position);
			((TextView) view.findViewById(R.id.row_title)).setText(item.title);
			// The image is as wide as the screen and half as tall: a 720-pixel screen gives 720 by
			// 360.
			int width = activity.screenWidth;
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imageUrl, width, width / 2),
					(ImageView) view.findViewById(R.id.row_image), activity.defaultImage, width, width / 2, null, 0);
			return view;
		}
	};
	/** Loads page currentPage, then adds its rows (the first page replaces them). */
	private final Runnable loadTask = new Runnable() {
		@Override
		public void run() {
			try {
				// The last argument is true only for the first page.
				final ListInfo info = ApiClient.loadListInfo(activity, action, "", currentPage, 0, currentPage == 1);
				handler.post(new Runnable() {
					@Override
					public void run() {
						show(info);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				handler.post(new Runnable() {
					@Override
					public void run() {
						loading = false;
						// The shown rows stay, and the footer offers more again while pages
						// remain.
						listView.stopLoadMore(currentPage < pageCount);
						ActionDispatcher.showResult(activity, activity.getString(R.string.connection_failed), null);
					}
				});
			}
		}
	};

	public CListFullView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem2 action, ListInfo info) {
		this.activity = activity;
		this.action = action;
		View.inflate(activity, R.layout.list_full, this);
		emptyView = (TextView) findViewById(R.id.list_header);
		listView = (XListView) findViewById(R.id.list_rows);
		// XListView's setAdapter also watches this adapter, so every notifyDataSetChanged ends the
		// footer's load too.
		listView.setAdapter(adapter);
		final ScrollLoadListener scroll = new ScrollLoadListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				scroll.onScroll(first, visible, total);
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A row without a default action does nothing when tapped.
				ActionItem2 target = ActionDispatcher.defaultAction(items.get(position).actions);
				if (target != null) {
					ActionDispatcher.dispatch(CListFullView.this.activity, target, null);
				}
			}
		});
		listView.setLoadMoreListener(new UpdateCallback() {
			@Override
			public void onUpdate() {
				// prepareLoad runs first so that loadTask reads the next page number.
				if (!loading && currentPage < pageCount) {
					prepareLoad(CListFullView.this);
					new Thread(loadTask).start();
				}
			}
		});
		final ListRefreshListener refresh = new ListRefreshListener(this);
		findViewById(R.id.list_refresh).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				refresh.onUpdate();
			}
		});
		final ListReloadListener reload = new ListReloadListener(this);
		emptyView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				reload.onUpdate();
			}
		});
		activity.addRefreshCallback(new ListClearListener(this));
		show(info);
	}

	private void show(ListInfo info) {
		// A page number of 1 or less replaces the rows; later pages are appended.
		if (info.paging.pageNumber <= 1) {
			items.clear();
		}
		items.addAll(info.listItems);
		pageCount = info.paging.pageCount;
		adapter.notifyDataSetChanged();
		// Shows the list's header text on success or the failure message otherwise, and the line
		// below shows it only while there are no rows.
		emptyView.setText(info.result.success ? info.header.text : info.result.message);
		emptyView.setVisibility(items.isEmpty() ? VISIBLE : GONE);
		loading = false;
		// Runs after notifyDataSetChanged, whose observer has already set the footer from
		// lastPage, so the page count decides: page 2 of 3 offers more, page 3 of 3 does not.
		listView.stopLoadMore(currentPage < pageCount);
		activity.onListLoaded(info);
	}

	/** Empties the list and loads its first page again. */
	public static void clearItems(CListFullView view) {
		view.items.clear();
		// The old rows leave the screen at once, before the first page comes back.
		view.adapter.notifyDataSetChanged();
		reloadItems(view);
	}

	public static void reloadItems(CListFullView view) {
		view.currentPage = 1;
		view.lastFirstItem = -1;
		view.loading = true;
		new Thread(view.loadTask).start();
	}

	public static void prepareLoad(CListFullView view) {
		view.currentPage++;
		view.loading = true;
	}

	public static int getCurrentPage(CListFullView view) {
		return view.currentPage;
	}

	public static int getPageCount(CListFullView view) {
		return view.pageCount;
	}

	public static View getFooterView(CListFullView view) {
		return view.listView.getFooter();
	}

	public static int getLastFirstItem(CListFullView view) {
		return view.lastFirstItem;
	}

	public static void setLastFirstItem(CListFullView view, int first) {
		view.lastFirstItem = first;
	}

	public static Runnable getLoadTask(CListFullView view) {
		return view.loadTask;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}
}

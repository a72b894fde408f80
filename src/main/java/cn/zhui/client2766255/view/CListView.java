/*
 * Shows a paged list of rows or picture cards with a header, footer and home button. init wires
 * scrolling and taps, runs ListInitTask, stores the first page, sets reload and runs
 * ListRefreshRunnable directly. Later loads run fetchTask on new threads, and postRefresh posts
 * ListRefreshRunnable to the main-looper handler unless the view has been detached. The reload
 * flag does two jobs: getFilter reports it as the cache bypass and shouldClearList as the
 * clear-the-rows decision. Paging state is read and changed by the helpers through static
 * accessors.
 */
package cn.zhui.client2766255.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;
import unnamed.ActivityResultListener2;
import unnamed.BackToMainClickListener;
import unnamed.DialogDismissListener;
import unnamed.GalleryItem;
import unnamed.ItemChoiceListener;
import unnamed.ListFetchRunnable;
import unnamed.ListInfo;
import unnamed.ListInitTask;
import unnamed.ListItem;
import unnamed.ListItemAdapter;
import unnamed.ListRefreshHandler;
import unnamed.ListRefreshRunnable;
import unnamed.ListScrollListener;
import unnamed.PageResult;

/** A list of rows with small pictures (or of picture cards) that loads its next page at its end. */
public class CListView extends LinearLayout {
	/**
	 * Bound to the main looper, so postRefresh runs ListRefreshRunnable on the UI thread.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem2 action;
	private ListInfo listInfo;
	private final ArrayList<ListItem> items = new ArrayList<ListItem>();
	private final ArrayList<GalleryItem> galleryItems = new ArrayList<GalleryItem>();
	private ListView listView;
	private TextView headerView;
	private View footerView;
	private ListItemAdapter itemAdapter;
	private ListFetchRunnable fetchTask;
	/**
	 * Starts at 1; nextPage moves it on, and opening a picture card sets it back to 1.
	 */
	private int pageIndex = 1;
	private int pageCount = 1;
	/**
	 * -1 means no scroll position has been recorded yet.
	 */
	private int lastFirstVisible = -1;
	private boolean loading;
	private boolean reload;
	/**
	 * Set once the view leaves the window, after which postRefresh posts nothing.
	 */
	private boolean cancelled;

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem2 action, ListInfo info) {
		this.activity = activity;
		this.action = action;
		View.inflate(activity, R.layout.list_view, this);
		headerView = (TextView) findViewById(R.id.list_header);
		listView = (ListView) findViewById(R.id.list_rows);
		findViewById(R.id.list_home).setOnClickListener(new BackToMainClickListener(this));
		footerView = findViewById(R.id.list_footer);
		fetchTask = new ListFetchRunnable(this);
		final ListScrollListener scroll = new ListScrollListener(this);
		// Only onScroll is forwarded to ListScrollListener; scroll state changes are ignored.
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
				// getItemAtPosition lets the ListView map the position, and the item may be a
				// ListItem or a GalleryItem.
				open(parent.getItemAtPosition(position));
			}
		});
		// Runs before listInfo is assigned, so this task still sees the field's earlier value,
		// null on first init.
		new ListInitTask(this).onUpdate();
		listInfo = info;
		reload = true;
		// Runs on the calling thread with reload true, so the first page replaces whatever rows
		// exist.
		new ListRefreshRunnable(this).run();
	}

	/** A row opens its action; a picture card opens its part of the list. */
	private void open(Object item) {
		if (item instanceof ListItem) {
			ActionItem2 target = ActionDispatcher.defaultAction(((ListItem) item).actions);
			if (target != null) {
				ActionDispatcher.dispatch(activity, target, null);
			}
		} else if (item instanceof GalleryItem) {
			// actionParam is set on the object returned by copy(), which then becomes the view's
			// action.
			action = action.copy();
			action.actionParam = ((GalleryItem) item).actionParam;
			// Page 1 and reload are set before the thread starts, so the part's first page
			// replaces the rows; nothing here checks loading.
			pageIndex = 1;
			reload = true;
			new Thread(fetchTask).start();
		}
	}

	/** The result of a failed load: its actions, then retry unless it forbids it, and close. */
	public void showResultDialog(BaseActivity activity, PageResult result) {
		// Labels run in order: the result's action titles, then retry when allowed; Close is a
		// separate button.
		ArrayList<CharSequence> items = new ArrayList<CharSequence>();
		for (ActionItem2 item : result.actions) {
			items.add(item.title);
		}
		if (!result.retryDisabled) {
			items.add(activity.getString(R.string.retry));
		}
		CharSequence[] labels = items.toArray(new CharSequence[0]);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(labels, new ItemChoiceListener(this, result, activity, labels))
				.setNegativeButton(R.string.close, new DialogDismissListener(this)).show();
	}

	/** A list that shows no rows yet: its header's text, or when the page brings none, why. */
	public void handleEmptyList(ListInfo.ListHeader header) {
		// Empty header text turns into list_empty only when the page has neither list nor gallery
		// items; with items present it stays empty and the header hides.
		boolean none = listInfo.listItems.isEmpty() && listInfo.galleryItems.isEmpty();
		headerView.setText(none && header.text.equals("") ? activity.getString(R.string.list_empty) : header.text);
		headerView.setVisibility(headerView.getText().length() == 0 ? GONE : VISIBLE);
		// The page count is refreshed from listInfo on every header update.
		pageCount = listInfo.paging.pageCount;
	}

	public static void handleFilledList(CListView view, ListInfo.ListHeader header) {
		view.headerView.setText(header.text);
		view.headerView.setVisibility(header.text.equals("") ? GONE : VISIBLE);
		// Same page-count update as handleEmptyList, but an empty text simply hides the header.
		view.pageCount = view.listInfo.paging.pageCount;
	}

	public static void setupActivity(CListView view, BaseActivity activity) {
		activity.addActivityResultListener(new ActivityResultListener2(view, view.action));
		activity.addRefreshCallback(new ListRefreshHandler(view));
	}

	/** Shows the loaded page, unless the list has left its screen. */
	public static void postRefresh(CListView view) {
		// The flag is checked only when posting; a runnable already posted still runs.
		if (!view.cancelled) {
			view.handler.post(new ListRefreshRunnable(view));
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		cancelled = true;
		super.onDetachedFromWindow();
	}

	public static BaseActivity getHostActivity(CListView view) {
		return view.activity;
	}

	public static ActionItem2 getQuery(CListView view) {
		return view.action;
	}

	/** Whether the next load asks past the cache: a reload does. */
	public static boolean getFilter(CListView view) {
		// Returns the same reload flag as shouldClearList.
		return view.reload;
	}

	/** The row style of the list's adapter: the list's view type. */
	public static int getAdapterOption(CListView view) {
		// Read from the current action, which opening a picture card replaces.
		return view.action.viewType;
	}

	public static ListInfo getListInfo(CListView view) {
		return view.listInfo;
	}

	public static void setListInfo(CListView view, ListInfo info) {
		view.listInfo = info;
	}

	public static ArrayList<ListItem> getItems(CListView view) {
		return view.items;
	}

	public static ArrayList<GalleryItem> getGalleryItems(CListView view) {
		return view.galleryItems;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static View getFooterView(CListView view) {
		return view.footerView;
	}

	public static ListItemAdapter getItemAdapter(CListView view) {
		return view.itemAdapter;
	}

	public static void setItemAdapter(CListView view, ListItemAdapter adapter) {
		view.itemAdapter = adapter;
	}

	public static ListFetchRunnable getFetchTask(CListView view) {
		return view.fetchTask;
	}

	public static Handler getUiHandler(CListView view) {
		return view.handler;
	}

	public static int getPageIndex(CListView view) {
		return view.pageIndex;
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	public static void nextPage(CListView view) {
		view.pageIndex++;
	}

	public static int getLastFirstVisible(CListView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListView view, int first) {
		view.lastFirstVisible = first;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	public static void setReload(CListView view, boolean reload) {
		view.reload = reload;
	}

	/** A reload replaces the rows; a next page adds to them. */
	public static boolean shouldClearList(CListView view) {
		return view.reload;
	}

	public static void setCancelled(CListView view, boolean cancelled) {
		view.cancelled = cancelled;
	}
}

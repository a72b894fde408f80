/*
 * Shows a list as a three-column grid of cells, with an optional row of tabs above it. show()
 * picks the cell adapter: album icons (status 0) when the page has gallery items, photos (status
 * 1) otherwise. selectTab and the FetchTask reload on a new thread for the current action,
 * optionally for one album through an ItemID parameter, and post the result to a main-looper
 * handler that either shows it or reports the failure. The loading flag keeps selectTab from
 * starting a second load while one runs.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;
import unnamed.ApiClient;
import unnamed.GalleryItem;
import unnamed.GridIconAdapter;
import unnamed.GridPhotoAdapter;
import unnamed.ListInfo;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.TabListAdapter;

/**
 * A grid list with tabs: album icons, whose tap shows the album's photos in square cells; a tab
 * shows its own list.
 */
public class CListGridView extends LinearLayout {
	/** Loads the current tab's list, or the photos of the album itemId names. */
	public class FetchTask implements Runnable {
		/**
		 * Empty means no ItemID parameter: with "42" the request gets "&ItemID=42".
		 */
		public String itemId = "";

		@Override
		public void run() {
			try {
				// Always asks for page 1 with a false final flag.
				final ListInfo info = ApiClient.loadListInfo(activity, current,
						itemId.equals("") ? "" : "&ItemID=" + itemId, 1, 0, false);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The dialog is dismissed and loading cleared before the result is
						// checked, on success and failure alike.
						dialog.dismiss();
						loading = false;
						if (info.result.success) {
							show(info);
						} else {
							// An unsuccessful result shows its own message, with the result passed
							// along.
							ActionDispatcher.showResult(activity, info.result.message, info.result);
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				handler.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						loading = false;
						ActionDispatcher.showResult(activity, activity.getString(R.string.connection_failed), null);
					}
				});
			}
		}
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem2 current;
	private ArrayList<ActionItem2> tabs = new ArrayList<ActionItem2>();
	private final ArrayList<GalleryItem> galleryItems = new ArrayList<GalleryItem>();
	private final ArrayList<ListItem> imageItems = new ArrayList<ListItem>();
	private GridView grid;
	private TabListAdapter tabAdapter;
	private LoadingDialog dialog;
	/**
	 * A single task is reused, so its itemId carries over between loads until changed.
	 */
	private final FetchTask task = new FetchTask();
	private int selectedIndex;
	/**
	 * 0 while album icons show, 1 while photos show; setStatus changes it without swapping the
	 * adapter.
	 */
	private int status;
	private int cellSize;
	private boolean loading;

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem2 action, ListInfo info) {
		this.activity = activity;
		this.current = action;
		View.inflate(activity, R.layout.list_grid, this);
		dialog = LoadingDialog.create(activity);
		// Cells are a third of the screen width, e.g. 720 pixels gives 240.
		cellSize = activity.screenWidth / 3;
		grid = (GridView) findViewById(R.id.grid_cells);
		grid.setNumColumns(3);
		tabs = info.tabs;
		GridView tabView = (GridView) findViewById(R.id.grid_tabs);
		// With no tabs the tab row is hidden, and max(1, ...) still gives it at least one column.
		tabView.setVisibility(tabs.isEmpty() ? GONE : VISIBLE);
		tabView.setNumColumns(Math.max(1, tabs.size()));
		tabAdapter = new TabListAdapter(this, tabs);
		tabView.setAdapter(tabAdapter);
		show(info);
	}

	/** Album icons when the list has pictures, else its photos. */
	private void show(ListInfo info) {
		galleryItems.clear();
		galleryItems.addAll(info.galleryItems);
		imageItems.clear();
		imageItems.addAll(info.listItems);
		// No gallery items means status 1 and the photo adapter; any gallery item means status 0
		// and the icon adapter.
		status = galleryItems.isEmpty() ? 1 : 0;
		grid.setAdapter(status == 0 ? new GridIconAdapter(this, activity) : new GridPhotoAdapter(this, activity));
		activity.onListLoaded(info);
	}

	/** Shows the tab's list. */
	public static void selectTab(CListGridView view, ActionItem2 tab) {
		// A tap while a load is running is ignored, so loads never overlap through this path.
		if (view.loading) {
			return;
		}
		// indexOf gives -1 when the tab is not in the list.
		view.selectedIndex = view.tabs.indexOf(tab);
		view.current = tab;
		// Cleared so the tab loads its own list rather than the last album's photos.
		view.task.itemId = "";
		view.loading = true;
		view.dialog.show();
		new Thread(view.task).start();
	}

	public static void refreshTabs(CListGridView view) {
		view.tabAdapter.notifyDataSetChanged();
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	public static Context getHostContext(CListGridView view) {
		return view.getContext();
	}

	public static ArrayList<GalleryItem> getGalleryItems(CListGridView view) {
		return view.galleryItems;
	}

	public static ArrayList<ListItem> getImageItems(CListGridView view) {
		return view.imageItems;
	}

	public static int getCellSize(CListGridView view) {
		return view.cellSize;
	}

	public static LoadingDialog getDialog(CListGridView view) {
		return view.dialog;
	}

	public static FetchTask getTask(CListGridView view) {
		return view.task;
	}

	public static FetchTask getFetchTask(CListGridView view) {
		return view.task;
	}

	/** 0 shows the album icons, 1 an album's photos. */
	public static void setStatus(CListGridView view, int status) {
		view.status = status;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}
}

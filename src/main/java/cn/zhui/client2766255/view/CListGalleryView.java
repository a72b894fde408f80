/*
 * Shows a paged picture gallery above a list of the list's parts, driven by shared state in its
 * fields. init inflates the layout, wires the gallery listeners, registers two refresh callbacks
 * with the activity and shows the first page from the ListInfo it is given. Later loads run
 * fetchTask on a new thread; onLoadFinished then posts show() through handler. reload resets
 * paging to page 1 and sets refreshing before starting that thread. The helper classes read and
 * change page, clearOnLoad, refreshing, loading, listInfo and the two item lists only through the
 * static accessors below, and init must run first because it creates the gallery, dialog and task
 * they use.
 */
package cn.zhui.client2766255.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ActionItem2;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryFetchRunnable;
import unnamed.GalleryHandler;
import unnamed.GalleryImageAdapter;
import unnamed.GalleryImageAdapter2;
import unnamed.GalleryItem;
import unnamed.GalleryItemClickListener2;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryLoadRunnable;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryUpdateCallback;
import unnamed.ListInfo;
import unnamed.ListItem;
import unnamed.ListTextAdapter;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.PlaceholderGalleryItem;
import unnamed.PlaceholderListItem;
import unnamed.RefreshCallback;

/**
 * A gallery list: the pictures of the selected part, with the list of parts under them; a picture
 * opens its item, more pages join as the gallery nears its end.
 */
public class CListGalleryView extends LinearLayout {
	/**
	 * onLoadFinished posts show() through this handler rather than calling it on the loading
	 * thread.
	 */
	public final GalleryHandler handler = new GalleryHandler(this);
	private BaseActivity activity;
	private ActionItem2 action;
	private ListInfo listInfo;
	private final ArrayList<ListItem> listItems = new ArrayList<ListItem>();
	private final ArrayList<GalleryItem> galleryItems = new ArrayList<GalleryItem>();
	/**
	 * Replaced by info.tabs in init, so the parts list and the ListInfo share one list object.
	 */
	private ArrayList<ActionItem2> parts = new ArrayList<ActionItem2>();
	private Gallery gallery;
	private TextView headerView;
	private ListTextAdapter partsAdapter;
	private LoadingDialog loadingDialog;
	private GalleryFetchRunnable fetchTask;
	private int imageWidth;
	private int imageHeight;
	/**
	 * Starts at 1, moves on through nextPage and goes back to 1 only through setLoadType(view, 1);
	 * show() compares it with the page count.
	 */
	private int page = 1;
	private int selectedIndex;
	private boolean loading;
	/**
	 * Starts true, and only load type 1 or setClearOnLoad sets it again; the helpers read it
	 * through isClearOnLoad.
	 */
	private boolean clearOnLoad = true;
	/**
	 * Read back through isForceReload; reload sets it before starting a fetch.
	 */
	private boolean refreshing;

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem2 action, ListInfo info) {
		this.activity = activity;
		// A copy of the action is kept, and setSelectedItem likewise stores a copy of the picked
		// part.
		this.action = action.copy();
		this.listInfo = info;
		View.inflate(activity, R.layout.list_gallery, this);
		headerView = (TextView) findViewById(R.id.list_header);
		gallery = (Gallery) findViewById(R.id.gallery_pictures);
		// Integer maths on the screen width: 480 pixels gives 480 * 3 / 4 = 360 wide, and the next
		// line gives 360 * 3 / 4 = 270 high.
		imageWidth = activity.screenWidth * 3 / 4;
		imageHeight = imageWidth * 3 / 4;
		loadingDialog = LoadingDialog.create(activity);
		fetchTask = new GalleryFetchRunnable(this);
		gallery.setOnItemClickListener(new GalleryItemClickListener2(this));
		gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this, info));
		// The adapter gets the same list object as info.tabs, so a change to info.tabs shows after
		// notifyDataSetChanged.
		parts = info.tabs;
		partsAdapter = new ListTextAdapter(this, parts);
		((ListView) findViewById(R.id.gallery_parts)).setAdapter(partsAdapter);
		// Two refresh callbacks are registered: this one, and a wrapper that forwards onRefresh to
		// GalleryUpdateCallback.onUpdate.
		activity.addRefreshCallback(new GalleryRefreshCallback(this));
		final GalleryUpdateCallback update = new GalleryUpdateCallback(this);
		activity.addRefreshCallback(new RefreshCallback() {
			@Override
			public void onRefresh() {
				update.onUpdate();
			}
		});
		// Called last, since show() uses the gallery, listInfo and item lists set above.
		show();
	}

	/** Shows the loaded page, with a place held for the next while more pages remain. */
	private void show() {
		// Runs the load runnable directly on the calling thread, not on a new thread.
		new GalleryLoadRunnable(this).run();
		// With page 1 of 3 a placeholder is added; on page 3 of 3, or when pageCount is 0 or 1,
		// nothing is added and the adapter is not notified.
		if (page < listInfo.paging.pageCount) {
			// The placeholder goes to whichever list the page fills: listItems when the page
			// brought list items, galleryItems otherwise.
			if (!listInfo.listItems.isEmpty()) {
				listItems.add(new PlaceholderListItem());
			} else {
				galleryItems.add(new PlaceholderGalleryItem());
			}
			((android.widget.BaseAdapter) gallery.getAdapter()).notifyDataSetChanged();
		}
	}

	/** The text under the pictures: the list's header text, or where there is nothing, why. */
	public void showEmptyView(ListInfo.ListHeader header) {
		// An empty header text is replaced by the list_empty string, so the view never shows blank
		// here, unlike showHeader.
		headerView.setText(header.text.equals("") ? activity.getString(R.string.list_empty) : header.text);
		headerView.setVisibility(VISIBLE);
	}

	public static void showHeader(CListGalleryView view, ListInfo.ListHeader header) {
		view.headerView.setText(header.text);
		// Unlike showEmptyView, an empty text hides the header view instead of showing a message.
		view.headerView.setVisibility(header.text.equals("") ? GONE : VISIBLE);
	}

	/** A failed load: its actions, then retry unless it forbids it. */
	public void showResultDialog(BaseActivity activity, PageResult result) {
		// The labels are built in order: one per result action, then retry last, so label i below
		// result.actions.size() is action i.
		ArrayList<CharSequence> items = new ArrayList<CharSequence>();
		for (ActionItem2 item : result.actions) {
			items.add(item.title);
		}
		if (!result.retryDisabled) {
			items.add(activity.getString(R.string.retry));
		}
		CharSequence[] labels = items.toArray(new CharSequence[0]);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(labels, new GalleryDialogClickListener(this, result, activity, labels)).show();
	}

	/**
	 * Static and callable from any thread: show() itself is not run here but posted through
	 * handler.
	 */
	public static void onLoadFinished(final CListGalleryView view) {
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				view.show();
			}
		});
	}

	/** Loads the first page of the current part again. */
	public static void reload(CListGalleryView view) {
		// Page goes back to 1 and clearOnLoad to true before the thread starts, so the fetch sees
		// them.
		setLoadType(view, 1);
		view.refreshing = true;
		view.loadingDialog.show();
		// Each call starts a new thread; nothing here checks whether a load is already running.
		new Thread(view.fetchTask).start();
	}

	/** The part picked in the list under the pictures shows. */
	public static void setSelectedItem(CListGalleryView view, ActionItem2 item) {
		// indexOf gives -1 when the item is not in parts.
		view.selectedIndex = view.parts.indexOf(item);
		view.action = item.copy();
		view.partsAdapter.notifyDataSetChanged();
	}

	public static void loadSelected(CListGalleryView view) {
		reload(view);
	}

	/** Load type 1 starts again from the first page, in place of what shows. */
	public static void setLoadType(CListGalleryView view, int type) {
		// Only type 1 does anything; any other value leaves page and clearOnLoad as they are.
		if (type == 1) {
			view.page = 1;
			view.clearOnLoad = true;
		}
	}

	public static void nextPage(CListGalleryView view) {
		view.page++;
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ActionItem2 getActionItem(CListGalleryView view) {
		return view.action;
	}

	public static ListInfo getListInfo(CListGalleryView view) {
		return view.listInfo;
	}

	public static void setListInfo(CListGalleryView view, ListInfo info) {
		view.listInfo = info;
	}

	public static ArrayList<ListItem> getListItems(CListGalleryView view) {
		return view.listItems;
	}

	public static ArrayList<GalleryItem> getGalleryItems(CListGalleryView view) {
		return view.galleryItems;
	}

	public static Gallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	public static GalleryFetchRunnable getFetchTask(CListGalleryView view) {
		return view.fetchTask;
	}

	public static LoadingDialog getLoadingDialog(CListGalleryView view) {
		return view.loadingDialog;
	}

	public static void setLoadingDialog(CListGalleryView view, LoadingDialog dialog) {
		view.loadingDialog = dialog;
	}

	public static int getImageWidth(CListGalleryView view) {
		return view.imageWidth;
	}

	public static int getImageHeight(CListGalleryView view) {
		return view.imageHeight;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	/**
	 * Reads the current listInfo, so it follows any setListInfo call.
	 */
	public static int getPageCount(CListGalleryView view) {
		return view.listInfo.paging.pageCount;
	}

	public static int getSelectedIndex(CListGalleryView view) {
		return view.selectedIndex;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isClearOnLoad(CListGalleryView view) {
		return view.clearOnLoad;
	}

	public static void setClearOnLoad(CListGalleryView view, boolean clear) {
		view.clearOnLoad = clear;
	}

	/**
	 * Returns the refreshing flag that reload sets and setRefreshing changes.
	 */
	public static boolean isForceReload(CListGalleryView view) {
		return view.refreshing;
	}

	public static void setRefreshing(CListGalleryView view, boolean refreshing) {
		view.refreshing = refreshing;
	}
}

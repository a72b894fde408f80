/*
 * Builds a shop's home screen from a loaded result and pages through a product search.
 * showShopHome must run first: it inflates the layout, wires the search box, list and category
 * panel, registers touch and refresh callbacks, and starts the first search. search resets the
 * paging state, and loadPage raises the page index, shows the loading dialog and starts a load
 * thread. The load task, the listeners and the panel get this view and share its fields through
 * the static accessors. onUpdate comes from the list's footer and asks for the next page.
 */
package cn.zhui.client2766255.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.XListView;
import unnamed.ActionItem2;
import unnamed.ApiClient;
import unnamed.DialogDismissListener3;
import unnamed.LoadingDialog;
import unnamed.ProductItem;
import unnamed.RefreshCallback;
import unnamed.SearchBoxTouchEventListener;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchItemsAdapter;
import unnamed.SearchItemsLoadTask;
import unnamed.SearchSubmitListener;
import unnamed.SearchViewLayoutUpdater;
import unnamed.ShopCategoryPanel;
import unnamed.ShopHomeRefreshTask;
import unnamed.ShopHomeResult;
import unnamed.ShopHomeRetryTask;
import unnamed.ShowKeyboardTask;
import unnamed.UpdateCallback;

/**
 * A shop's home: its name and logo, the category panel, the search box, and the products that the
 * search finds, 20 a page.
 */
public class WeShopShopHomeView extends RelativeLayout implements UpdateCallback {
	/**
	 * Bound to the looper of the thread that builds the view, so refresh, layout and retry tasks
	 * posted to it run there.
	 */
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem2 actionItem;
	private ShopCategoryPanel categoryPanel;
	private EditText searchBox;
	private XListView listView;
	private LoadingDialog loadingDialog;
	private SearchItemsAdapter adapter;
	/**
	 * Holds the products of every page of the current search until search clears it; being final,
	 * the list returned by getLoadedItems stays the live one.
	 */
	private final ArrayList<ProductItem> loadedItems = new ArrayList<ProductItem>();
	private ArrayList<ProductItem> items;
	private long categoryId;
	/**
	 * These start empty rather than null because search calls equals on keyword, which would throw
	 * on null.
	 */
	private String tag = "";
	/**
	 * Set only through setKeyword; when not empty it wins over the keyword that search is given.
	 */
	private String keyword = "";
	/**
	 * The words the running search loads with, chosen in search.
	 */
	private String searchWords = "";
	/**
	 * Zero until a search starts; loadPage raises it before each load, so the first page is 1.
	 */
	private int pageIndex;
	private int pageCount;
	private int totalCount;
	private boolean searchActive;
	private boolean loadingMore;
	private boolean hasMore;

	public WeShopShopHomeView(Context context) {
		super(context);
	}

	public void showShopHome(BaseActivity activity, ActionItem2 actionItem, ShopHomeResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		// The layout is inflated into this view, so the findViewById calls below find its
		// children.
		inflate(activity, R.layout.weshop_shop_home, this);
		((TextView) findViewById(R.id.shop_name)).setText(result.shopName);
		// The logo address is built for size 80 and shown in an 80 by 80 image.
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, result.logoUrl, 80),
				(ImageView) findViewById(R.id.shop_logo), 80, 80, null, 0);
		loadingDialog = LoadingDialog.create(activity);
		searchBox = (EditText) findViewById(R.id.shop_search);
		searchBox.setOnEditorActionListener(new SearchSubmitListener(this));
		searchBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openSearchBox();
			}
		});
		listView = (XListView) findViewById(R.id.shop_items);
		listView.setOnTouchListener(new SearchBoxTouchListener(this));
		listView.setLoadMoreListener(this);
		activity.addTouchCallback(new SearchBoxTouchEventListener(this));
		categoryPanel = new ShopCategoryPanel(this, activity);
		categoryPanel.setGroups(activity, result.groups);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// The panel fills the space below the header.
		params.addRule(RelativeLayout.BELOW, R.id.shop_header);
		addView(categoryPanel, params);
		findViewById(R.id.shop_category).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				categoryPanel.show();
			}
		});
		activity.addRefreshCallback(new RefreshCallback() {
			@Override
			public void onRefresh() {
				// Posts the refresh task rather than running it in the callback, so it runs on the
				// handler's thread.
				handler.post(new ShopHomeRefreshTask(WeShopShopHomeView.this));
			}
		});
		// The first search: category 0, with empty keyword and tag.
		search(0, "", "");
	}

	/** Widens the search box for typing and brings up the keyboard. */
	private void openSearchBox() {
		// Marks typing mode; setSearchActive clears it.
		searchActive = true;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchBox.getLayoutParams();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// The widened layout params are applied by a posted task, not here.
		handler.post(new SearchViewLayoutUpdater(this, params));
		// Focusable is set before requestFocus, since a view that cannot take focus ignores the
		// request.
		searchBox.setFocusable(true);
		searchBox.setFocusableInTouchMode(true);
		searchBox.requestFocus();
		// The keyboard task runs 300 ms later on the Timer's own thread; each call creates a new
		// Timer.
		new Timer().schedule(new ShowKeyboardTask(this), 300);
	}

	/**
	 * Searches from the first page: the category, the keyword that the search box set (else the
	 * given one) and the tag.
	 */
	public void search(long categoryId, String keyword, String tag) {
		this.categoryId = categoryId;
		this.tag = tag;
		// Example: with keyword "tea" set through setKeyword and "cup" passed in, the search uses
		// "tea"; with the field still empty, it uses "cup".
		searchWords = this.keyword.equals("") ? keyword : this.keyword;
		pageIndex = 0;
		// A new search starts with no loaded products and no adapter, so pages of the previous
		// search are not mixed in.
		loadedItems.clear();
		adapter = null;
		loadPage();
	}

	private void loadPage() {
		// Raised before the load starts; the page is not passed to the task, so the field holds
		// which page to fetch.
		pageIndex++;
		loadingDialog.show();
		// The load runs off the UI thread with the category, tag and search words as they are at
		// this moment.
		new Thread(new SearchItemsLoadTask(this, categoryId, tag, searchWords)).start();
	}

	/** The list's footer asks for the next page. */
	@Override
	public void onUpdate() {
		// At the last page the footer is stopped, and no load starts.
		if (listView.lastPage) {
			listView.stopLoadMore(false);
		} else if (!loadingDialog.isShowing()) {
			loadPage();
		}
	}

	/** Loads the search again from its first page. */
	public static void refresh(WeShopShopHomeView view) {
		// Passes searchWords back as the keyword; search still prefers a non-empty keyword from
		// the search box.
		view.search(view.categoryId, view.searchWords, view.tag);
	}

	public static void showError(final WeShopShopHomeView view, BaseActivity activity, String message) {
		// Retry posts ShopHomeRetryTask on the view's handler; the close button uses
		// DialogDismissListener3.
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						view.handler.post(new ShopHomeRetryTask(view));
					}
				}).setNegativeButton(R.string.close, new DialogDismissListener3(view)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static ActionItem2 getActionItem(WeShopShopHomeView view) {
		return view.actionItem;
	}

	public static Handler getHandler(WeShopShopHomeView view) {
		return view.handler;
	}

	public static ShopCategoryPanel getCategoryPanel(WeShopShopHomeView view) {
		return view.categoryPanel;
	}

	public static EditText getSearchBox(WeShopShopHomeView view) {
		return view.searchBox;
	}

	public static XListView getListView(WeShopShopHomeView view) {
		return view.listView;
	}

	public static LoadingDialog getLoadingDialog(WeShopShopHomeView view) {
		return view.loadingDialog;
	}

	public static SearchItemsAdapter getAdapter(WeShopShopHomeView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopShopHomeView view, SearchItemsAdapter adapter) {
		view.adapter = adapter;
	}

	public static ArrayList<ProductItem> getLoadedItems(WeShopShopHomeView view) {
		return view.loadedItems;
	}

	public static ArrayList<ProductItem> getItems(WeShopShopHomeView view) {
		return view.items;
	}

	public static void setItems(WeShopShopHomeView view, ArrayList<ProductItem> items) {
		view.items = items;
	}

	/**
	 * True after the first load of a search, because search sets the index to 0 and loadPage
	 * raises it to 1.
	 */
	public static boolean isFirstPage(WeShopShopHomeView view) {
		return view.pageIndex == 1;
	}

	public static int getPageIndex(WeShopShopHomeView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopShopHomeView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static void setPageCount(WeShopShopHomeView view, int pageCount) {
		view.pageCount = pageCount;
	}

	/**
	 * Returns the count that setPageCount stored.
	 */
	public static int getTotalPages(WeShopShopHomeView view) {
		return view.pageCount;
	}

	public static void setTotalCount(WeShopShopHomeView view, int totalCount) {
		view.totalCount = totalCount;
	}

	public static void setHasMore(WeShopShopHomeView view, boolean hasMore) {
		view.hasMore = hasMore;
	}

	public static boolean isLoadingMore(WeShopShopHomeView view) {
		return view.loadingMore;
	}

	public static void setLoadingMore(WeShopShopHomeView view, boolean loadingMore) {
		view.loadingMore = loadingMore;
	}

	public static void setSearchActive(WeShopShopHomeView view, boolean active) {
		view.searchActive = active;
	}

	public static void setKeyword(WeShopShopHomeView view, String keyword) {
		view.keyword = keyword;
	}

	public static long getCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static String getTag(WeShopShopHomeView view) {
		return view.tag;
	}
}

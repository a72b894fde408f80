/*
 * Shows the user's orders as a list whose pages are loaded on a background thread and handed back
 * to the screen through a Handler. init inflates the layout, wires the home button and a scroll
 * listener, creates the controller and only then starts OrderLoadTask on a new thread. When a page
 * arrives, onOrdersLoaded reads orderResult and posts controller.setOrderData through the handler;
 * bindOrder then stores the page count and refreshes the list. The static accessors let the helper
 * classes read and change the shared paging state, the adapter and the order list, none of which
 * is valid before init has run.
 */
package cn.zhui.client2766255.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.DismissDialogListener2;
import unnamed.ListAdapterConfig;
import unnamed.MyOrderHomeClickListener;
import unnamed.MyOrderScrollListener;
import unnamed.OrderGroup;
import unnamed.OrderInfo;
import unnamed.OrderListAdapter;
import unnamed.OrderListRefreshRunnable;
import unnamed.OrderLoadTask;
import unnamed.ScrollListener;
import unnamed.WeShopOrderController;

/** The user's orders of the action's states, 20 a page, the next page at the list's end. */
public class WeShopMyOrderView extends LinearLayout {
	/**
	 * Built with the looper of the thread that constructs the view; onOrdersLoaded posts through
	 * it, so the controller runs on that thread rather than on the load's.
	 */
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ListView listView;
	private View loadingView;
	private OrderListAdapter adapter;
	private final ListAdapterConfig listConfig = new ListAdapterConfig();
	private final ArrayList<OrderGroup> orderList = new ArrayList<OrderGroup>();
	private OrderInfo orderResult;
	private OrderLoadTask loadTask;
	private WeShopOrderController controller;
	/**
	 * Starts at 1 and is raised only by advancePage, one page at a time.
	 */
	private int pageIndex = 1;
	/**
	 * Replaced by bindOrder with each loaded page's count, so a later page can change it.
	 */
	private int pageCount = 1;
	/**
	 * -1 until a helper records a position through setLastPosition.
	 */
	private int lastPosition = -1;
	/**
	 * Nothing in this class sets the flag; it is read and written only through isLoading and
	 * setLoading.
	 */
	private boolean loading;

	public WeShopMyOrderView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity) {
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_my_order, this);
		findViewById(R.id.order_home).setOnClickListener(new MyOrderHomeClickListener(this));
		listView = (ListView) findViewById(R.id.order_list);
		loadingView = findViewById(R.id.order_loading);
		final ScrollListener scroll = new MyOrderScrollListener(this);
		// Only onScroll is forwarded, with the first visible row, the visible count and the total;
		// changes of scroll state are ignored.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				scroll.onScroll(first, visible, total);
			}
		});
		// The controller must exist before the load thread starts, because the runnable posted by
		// onOrdersLoaded calls view.controller.
		controller = new WeShopOrderController(this);
		loadTask = new OrderLoadTask(this);
		// The first page is loaded off the screen's thread, so init returns before any order is
		// shown.
		new Thread(loadTask).start();
	}

	/** Shows a loaded page of orders. */
	public void bindOrder(OrderInfo data) {
		pageCount = data.pageCount;
		// The refresh is run directly on the caller's thread, not posted through the handler.
		new OrderListRefreshRunnable(this).run();
	}

	/** From the load's thread: the page is shown on the screen's. */
	public static void onOrdersLoaded(final WeShopMyOrderView view) {
		// The result is read here, before posting, so the runnable shows this page even if
		// orderResult is replaced before it runs.
		final OrderInfo result = view.orderResult;
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				view.controller.setOrderData(result);
			}
		});
	}

	public static void showMessageDialog(WeShopMyOrderView view, BaseActivity activity, String message) {
		// The loading view is hidden before the dialog appears, so the message is not shown over a
		// spinner.
		view.loadingView.setVisibility(GONE);
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.OK, new DismissDialogListener2(view)).show();
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static View getLoadingView(WeShopMyOrderView view) {
		return view.loadingView;
	}

	public static OrderListAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
		view.adapter = adapter;
	}

	public static ListAdapterConfig getListConfig(WeShopMyOrderView view) {
		return view.listConfig;
	}

	public static ArrayList<OrderGroup> getOrderList(WeShopMyOrderView view) {
		return view.orderList;
	}

	public static OrderInfo getOrderResult(WeShopMyOrderView view) {
		return view.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView view, OrderInfo result) {
		view.orderResult = result;
	}

	public static OrderLoadTask getLoadTask(WeShopMyOrderView view) {
		return view.loadTask;
	}

	public static int getPageIndex(WeShopMyOrderView view) {
		return view.pageIndex;
	}

	/**
	 * Adds one with no check against pageCount here.
	 */
	public static void advancePage(WeShopMyOrderView view) {
		view.pageIndex++;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		return view.pageCount;
	}

	public static int getLastPosition(WeShopMyOrderView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(WeShopMyOrderView view, int position) {
		view.lastPosition = position;
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}
}

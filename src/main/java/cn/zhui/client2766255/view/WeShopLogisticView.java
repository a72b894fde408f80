/*
 * Shows an order's parcels as tabs above a list of their logistic steps. setData inflates the
 * layout, puts an empty LogisticAdapter on the list and then runs a LogisticItemClickListener by
 * hand for each parcel marked selected, passing the full parcel list. bindTabs rebuilds the tab
 * row and shows the progress dialog; it does not dismiss it here. The last year, month and day
 * fields hold a date between calls and are read and written by helpers through the accessors.
 */
package cn.zhui.client2766255.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ActionItem2;
import unnamed.DialogDismissListener2;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

/** The way of an order's parcel, step by step under their days; tabs switch between parcels. */
public class WeShopLogisticView extends LinearLayout {
	private final Handler uiHandler = new Handler();
	/**
	 * SimpleDateFormat is not thread-safe, and this one instance is shared through getDateFormat,
	 * so use it from one thread at a time.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private BaseActivity activity;
	private LinearLayout tabLayout;
	private TextView summaryView;
	private LogisticAdapter adapter;
	private LoadingDialog progressDialog;
	/**
	 * Starts at 0, as do lastMonth and lastDay.
	 */
	private int lastYear;
	private int lastMonth;
	private int lastDay;

	public WeShopLogisticView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, LogisticResult result) {
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_logistic, this);
		tabLayout = (LinearLayout) findViewById(R.id.logistic_tabs);
		summaryView = (TextView) findViewById(R.id.logistic_summary);
		progressDialog = LoadingDialog.create(activity);
		// The list starts empty; the adapter is built with this view so helpers can refill it.
		adapter = new LogisticAdapter(this, activity, new java.util.ArrayList());
		((ListView) findViewById(R.id.logistic_list)).setAdapter(adapter);
		List<ActionItem2> parcels = result.data.parcels;
		for (ActionItem2 parcel : parcels) {
			// A parcel marked selected is clicked programmatically, with this view as the clicked
			// view. With no parcel selected nothing loads, and with several, each runs in list
			// order.
			if (parcel.selected) {
				new LogisticItemClickListener(this, parcels, parcel).onClick(this);
			}
		}
	}

	/** Shows a tab for each parcel, the selected one marked, and waits for its way. */
	public void bindTabs(List items, LinearLayout layout) {
		// Clearing first lets repeated calls redraw the row without duplicate tabs.
		layout.removeAllViews();
		for (Object item : items) {
			ActionItem2 parcel = (ActionItem2) item;
			// The tab is inflated against the row for its layout params but not attached, so
			// addView below adds it exactly once.
			TextView tab = (TextView) activity.getLayoutInflater().inflate(R.layout.logistic_tab, layout, false);
			tab.setText(parcel.title);
			tab.setSelected(parcel.selected);
			tab.setOnClickListener(new LogisticItemClickListener(this, items, parcel));
			layout.addView(tab);
		}
		// The dialog stays up after this method returns; getProgressDialog gives helpers access to
		// close it.
		progressDialog.show();
	}

	public static void showMessageDialog(WeShopLogisticView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.OK, new DialogDismissListener2(view)).show();
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static LinearLayout getTabLayout(WeShopLogisticView view) {
		return view.tabLayout;
	}

	public static LoadingDialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(WeShopLogisticView view) {
		return view.uiHandler;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView view) {
		return view.adapter;
	}

	public static TextView getSummaryView(WeShopLogisticView view) {
		return view.summaryView;
	}

	public static int getLastYear(WeShopLogisticView view) {
		return view.lastYear;
	}

	public static void setLastYear(WeShopLogisticView view, int year) {
		view.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView view) {
		return view.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView view, int month) {
		view.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView view) {
		return view.lastDay;
	}

	public static void setLastDay(WeShopLogisticView view, int day) {
		view.lastDay = day;
	}
}

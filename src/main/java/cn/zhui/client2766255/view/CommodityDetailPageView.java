/*
 * Shows a detail page's HTML in a WebView and reloads it on demand. init keeps the action and
 * first page, creates the WebView, loading dialog and DetailLoadTask, and sends the activity's
 * refresh through a DetailLoadListener. setLoader shows the dialog and runs the fetch task on a
 * new thread. Results return through setUI, which is posted to the main looper, or through
 * showResult on failure.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client2766255.BaseActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;
import unnamed.ApiConfig;
import unnamed.DetailLoadListener;
import unnamed.DetailLoadTask;
import unnamed.DetailStepListener;
import unnamed.HtmlPage;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.RefreshCallback;

/** A commodity's detail page; refresh loads it again, one load at a time. */
public class CommodityDetailPageView extends FrameLayout {
	/**
	 * Main-looper handler, so setUI can be called from the fetch thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem2 action;
	private HtmlPage result;
	private WebView webView;
	private LoadingDialog progressDialog;
	private DetailLoadTask fetchTask;
	private boolean loading;

	public CommodityDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem2 action, HtmlPage page) {
		this.activity = activity;
		this.action = action;
		this.result = page;
		webView = new WebView(activity);
		addView(webView);
		progressDialog = LoadingDialog.create(activity);
		fetchTask = new DetailLoadTask(this);
		// Created once; every refresh reuses the same listener.
		final DetailLoadListener reload = new DetailLoadListener(this);
		activity.addRefreshCallback(new RefreshCallback() {
			@Override
			public void onRefresh() {
				reload.onUpdate();
			}
		});
		// The first page goes through the same path as a reload, so the step listener also runs
		// for it.
		setUI(activity, page.content.html);
	}

	/** Shows the page's HTML, from the load's thread too, and reports the page to the screen. */
	public void setUI(BaseActivity activity, final String html) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The base URL from ApiConfig resolves relative links and resources in the HTML.
				// The content is decoded as UTF-8 with no history URL.
				webView.loadDataWithBaseURL(ApiConfig.getBaseUrl(getContext(), ""), html, "text/html", "utf-8", null);
				// Cleared only after the HTML reaches the WebView, on the UI thread.
				loading = false;
				new DetailStepListener(CommodityDetailPageView.this).onRefresh();
			}
		});
	}

	/** A failed load: its message and actions. */
	public void showResult(BaseActivity activity, PageResult result) {
		// The dialog is closed before the result's message and actions are dispatched.
		progressDialog.dismiss();
		loading = false;
		ActionDispatcher.showResult(activity, result.message, result);
	}

	/** Loads the page again. */
	public static void setLoader(CommodityDetailPageView view, BaseActivity activity) {
		// The dialog is shown on the caller's thread before the fetch starts. The loading flag is
		// left to setLoading.
		view.progressDialog.show();
		new Thread(view.fetchTask).start();
	}

	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	public static ActionItem2 getAction(CommodityDetailPageView view) {
		return view.action;
	}

	public static HtmlPage getResult(CommodityDetailPageView view) {
		return view.result;
	}

	public static void setResult(CommodityDetailPageView view, HtmlPage result) {
		view.result = result;
	}

	public static LoadingDialog getProgressDialog(CommodityDetailPageView view) {
		return view.progressDialog;
	}

	public static DetailLoadTask getFetchTask(CommodityDetailPageView view) {
		return view.fetchTask;
	}

	public static Handler getHandler(CommodityDetailPageView view) {
		return view.handler;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}

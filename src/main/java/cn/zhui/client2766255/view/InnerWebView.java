/*
 * An in-app browser for the action's URL. init inflates inner_web, enables JavaScript, and
 * installs helper classes, each given this view, for page loading, chrome events, downloads,
 * touches on the page and handles, and the toolbar buttons. It registers a file-chooser result
 * listener and two refresh callbacks, then loads the action's URL made absolute by ApiClient. The
 * helpers share state through the public fields: the back and forward history, OrgTitle, the drag
 * fields and the pending upload callback.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Stack;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ActionItem2;
import unnamed.ApiClient;
import unnamed.DownloadStartListener2;
import unnamed.FileChooserResultListener;
import unnamed.HistoryEntry;
import unnamed.InnerChromeClient;
import unnamed.InnerWebViewClient;
import unnamed.RefreshCallback;
import unnamed.ReloadClickListener;
import unnamed.TitleRefreshListener;
import unnamed.WebBackClickListener;
import unnamed.WebForwardClickListener;
import unnamed.WebViewToolbarTouchListener;
import unnamed.WebViewTouchListener;
import unnamed.WebViewTouchListener2;

/**
 * The in-app browser: a web page with a toolbar (back, forward, reload); a touch on the page
 * swaps the toolbar for two handles at the side, back and toolbar, that can be dragged.
 */
public class InnerWebView extends FrameLayout {
	public BaseActivity context;
	public WebView webView;
	public View toolbar;
	public View goback;
	public View menu;
	public ImageView forward;
	/**
	 * A no-argument Handler uses the looper of the thread that builds the view.
	 */
	public final Handler mHandler = new Handler();
	public ValueCallback mUploadMessage;
	/**
	 * Back history as a stack; forward history kept in a list beside it.
	 */
	public final Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public final ArrayList<HistoryEntry> historyforward = new ArrayList<HistoryEntry>();
	public String OrgTitle = "";
	public int screenHeight;
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;

	public InnerWebView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem2 action) {
		context = activity;
		// Height in pixels, read once at init.
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		LayoutInflater.from(activity).inflate(R.layout.inner_web, this);
		webView = (WebView) findViewById(R.id.inner_web);
		toolbar = findViewById(R.id.inner_toolbar);
		goback = findViewById(R.id.inner_goback);
		menu = findViewById(R.id.inner_menu);
		forward = (ImageView) findViewById(R.id.inner_forward);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new InnerChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadStartListener2(this));
		// The page's touch listener receives the action as well as this view.
		webView.setOnTouchListener(new WebViewTouchListener(this, action));
		findViewById(R.id.inner_back).setOnClickListener(new WebBackClickListener(this));
		forward.setOnClickListener(new WebForwardClickListener(this));
		findViewById(R.id.inner_reload).setOnClickListener(new ReloadClickListener(this));
		goback.setOnTouchListener(new WebViewTouchListener2(this));
		menu.setOnTouchListener(new WebViewToolbarTouchListener(this, action));
		activity.addActivityResultListener(new FileChooserResultListener(this));
		// The title listener is registered before the page reload, so on refresh it runs first.
		activity.addRefreshCallback(new TitleRefreshListener(this));
		activity.addRefreshCallback(new RefreshCallback() {
			@Override
			public void onRefresh() {
				webView.reload();
			}
		});
		// The URL loads last, after every listener is installed, so the first page's events reach
		// them.
		webView.loadUrl(ApiClient.absoluteUrl(activity, action.url));
	}
}

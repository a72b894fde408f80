/*
 * Shows an article's HTML with a toolbar, two draggable handles and an options menu. init inflates
 * content_show, enables JavaScript, wires the toolbar buttons and the handles' touch listeners,
 * installs the menu controller and a file-upload result listener, then shows the page. historyback
 * records every navigation that is not a reload; show resets it to the article's URL, and back
 * pops it in step with WebView.goBack. refresh removes this view from its parent and starts
 * PageLoadTask2 with that parent and these layout params. Public fields are shared with the
 * listener classes.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.LayoutRelative;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;
import unnamed.ActivityResultListener;
import unnamed.ApiConfig;
import unnamed.CloseOptionsMenuListener;
import unnamed.ContentChromeClient;
import unnamed.ContentMenuController;
import unnamed.ContentToolbarTouchListener;
import unnamed.ContentTouchListener;
import unnamed.HistoryEntry;
import unnamed.HtmlPage;
import unnamed.PageLoadTask2;
import unnamed.RefreshClickListener;
import unnamed.ShareClickListener;
import unnamed.UrlTarget;
import unnamed.ViewForwardListener;

/**
 * An article: the page's HTML with a toolbar (refresh, forward, share), two handles that can be
 * dragged (back, toolbar), and an options menu.
 */
public class ContentShowView extends FrameLayout {
	public BaseActivity context;
	public Menu mMenu;
	/**
	 * Pending file-chooser callback, answered once by the activity-result listener for request
	 * code 1 and then cleared.
	 */
	public ValueCallback mUploadMessage;
	/**
	 * The article's own URL, set in show; the "original page" menu item opens it.
	 */
	public String OrgURL = "";
	public View toolbar;
	public View goback;
	public View menu;
	public int screenHeight;
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;
	public final Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	private ActionItem2 action;
	private WebView webView;

	public ContentShowView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem2 action, HtmlPage page) {
		this.context = activity;
		this.action = action;
		// Height in pixels, read once at init.
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		View.inflate(activity, R.layout.content_show, this);
		webView = (WebView) findViewById(R.id.content_web);
		toolbar = findViewById(R.id.content_toolbar);
		goback = findViewById(R.id.content_goback);
		menu = findViewById(R.id.content_menu);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
				// Reloads are skipped so refreshing does not stack duplicates. Every other
				// navigation pushes its URL.
				if (!isReload) {
					historyback.push(new HistoryEntry(url, false, true));
				}
			}
		});
		findViewById(R.id.content_refresh).setOnClickListener(new RefreshClickListener(this));
		findViewById(R.id.content_forward).setOnClickListener(new ViewForwardListener(this));
		findViewById(R.id.content_share).setOnClickListener(new ShareClickListener(this, action, page));
		goback.setOnTouchListener(new ContentTouchListener(this));
		menu.setOnTouchListener(new ContentToolbarTouchListener(this, action));
		activity.setOptionsMenu(new ContentMenuController(this));
		activity.addActivityResultListener(new ActivityResultListener() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Only request code 1 is handled. The page receives data.getData() when the result
				// is OK and data is present, otherwise null. Setting the field to null afterwards
				// keeps a later result from being delivered twice.
				if (requestCode == 1 && mUploadMessage != null) {
					mUploadMessage.onReceiveValue(resultCode == BaseActivity.RESULT_OK && data != null ? data.getData() : null);
					mUploadMessage = null;
				}
			}
		});
		show(page);
	}

	private void show(HtmlPage page) {
		OrgURL = page.url;
		// The activity is refreshed with the page before its HTML loads.
		context.refresh(page);
		webView.loadDataWithBaseURL(ApiConfig.getBaseUrl(context, ""), page.content.html, "text/html", "utf-8", null);
		// When show returns, the stack holds only the article's URL, until the WebView reports a
		// navigation.
		historyback.clear();
		historyback.push(new HistoryEntry(OrgURL, false, true));
	}

	/** The menu: refresh, forward, share, the original page when there is one, and close. */
	public void reloadMenu(boolean original) {
		// mMenu must be set before this call. Clearing first keeps repeated calls from duplicating
		// items.
		mMenu.clear();
		// Menu items perform the toolbar buttons' clicks, so each action has a single handler.
		addItem(R.string.menu_refresh, findViewById(R.id.content_refresh));
		addItem(R.string.forward, findViewById(R.id.content_forward));
		addItem(R.string.share, findViewById(R.id.content_share));
		if (original) {
			mMenu.add(R.string.original_page).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					// Dispatches a fresh action whose target is OrgURL.
					ActionDispatcher.dispatch(context, new ActionItem2(new UrlTarget(OrgURL)), null);
					return true;
				}
			});
		}
		mMenu.add(R.string.close).setOnMenuItemClickListener(new CloseOptionsMenuListener(this));
	}

	private void addItem(int title, final View button) {
		mMenu.add(title).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// performClick returns true only when the button has a click listener.
				return button.performClick();
			}
		});
	}

	/** Back to the page before this one. */
	public void back() {
		// The stack must not be empty, or pop throws EmptyStackException; the pop comes before the
		// WebView steps back.
		historyback.pop();
		webView.goBack();
	}

	public void forward() {
		// Does nothing when the WebView has no forward history.
		if (webView.canGoForward()) {
			webView.goForward();
		}
	}

	/** Loads the page again from the server, in place of this one. */
	public void refresh() {
		// The parent must be a LayoutRelative and the params RelativeLayout.LayoutParams, or the
		// casts throw ClassCastException.
		LayoutRelative parent = (LayoutRelative) getParent();
		// This view leaves its parent before the reload; PageLoadTask2 gets the parent and params
		// to place the new view.
		parent.removeView(this);
		new PageLoadTask2(context, action, "", -1, null, parent, (RelativeLayout.LayoutParams) getLayoutParams()).execute();
	}
}

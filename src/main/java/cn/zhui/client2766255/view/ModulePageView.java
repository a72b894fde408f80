/*
 * A module page opened by an action. bind builds a scroll view, given the page_scroll id, holding
 * a ModulePageLayout, then creates the loading dialog and controller and shows the page. On the
 * activity's refresh the dialog is shown and the controller runs on a new thread. show applies the
 * background colour and image, then renders the page. showResultDialog lists a failed result's
 * actions, plus retry unless it is disabled, and leaves the choice to ModuleItemClickListener.
 */
package cn.zhui.client2766255.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.FrameLayout;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.ModulePageLayout;
import cn.zhui.client2766255.component.MyScrollViewTo;
import unnamed.ActionItem2;
import unnamed.BackgroundImageTask;
import unnamed.LoadingDialog;
import unnamed.ModuleItemClickListener;
import unnamed.ModulePage;
import unnamed.ModulePageController;
import unnamed.PageResult;
import unnamed.RefreshCallback;

/** A module page that an action opened; it loads its page again on refresh and on retry. */
public class ModulePageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem2 action;
	private ModulePageLayout layout;
	private ModulePageController controller;
	private LoadingDialog loadingDialog;

	public ModulePageView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem2 action, ModulePage page) {
		this.activity = activity;
		this.action = action;
		MyScrollViewTo scroll = new MyScrollViewTo(activity);
		scroll.setId(R.id.page_scroll);
		layout = new ModulePageLayout(activity);
		scroll.addView(layout);
		addView(scroll);
		loadingDialog = LoadingDialog.create(activity);
		controller = new ModulePageController(this);
		activity.addRefreshCallback(new RefreshCallback() {
			@Override
			public void onRefresh() {
				loadingDialog.show();
				new Thread(controller).start();
			}
		});
		show(page);
	}

	public void show(ModulePage page) {
		// A colour of 0 keeps the current background.
		if (page.backgroundColor != 0) {
			setBackgroundColor(page.backgroundColor);
		}
		// backgroundImage must not be null; an empty string means no image. The image loads
		// asynchronously in its own task.
		if (!page.backgroundImage.equals("")) {
			new BackgroundImageTask(activity, this, page.backgroundImage).execute();
		}
		layout.renderPage(page, action);
	}

	/** A failed page: its message, its actions, then retry unless the result forbids it. */
	public void showResultDialog(Activity activity, PageResult result) {
		// Action titles come first and retry last. With 2 actions and retry allowed, count is 3
		// and retry sits at index 2; with retry disabled, count is 2. No actions and retry
		// disabled give an empty list.
		int count = result.actions.size() + (result.retryDisabled ? 0 : 1);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			items[i] = result.actions.get(i).title;
		}
		if (!result.retryDisabled) {
			items[count - 1] = activity.getString(R.string.retry);
		}
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new ModuleItemClickListener(this, result, activity, items)).show();
	}

	public static ActionItem2 getAction(ModulePageView view) {
		return view.action;
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static LoadingDialog getLoadingDialog(ModulePageView view) {
		return view.loadingDialog;
	}

	public static ModulePageController getLoadTask(ModulePageView view) {
		return view.controller;
	}
}

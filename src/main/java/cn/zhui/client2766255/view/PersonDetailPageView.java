/*
 * A person's page inside a ScrollView. init inflates person_detail, creates the loading dialog and
 * PersonDetailLoadTask, sends the activity's refresh through a PersonDetailToggleBridge, and shows
 * the page's person model. refreshPage shows the dialog and runs the load task on a new thread.
 * showDetail posts two runnables to the main looper: the first fills the views from the model, the
 * second runs PersonDetailActionBridge. showResultDialog handles a failed load. Static accessors
 * expose state and child views by id.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;
import unnamed.HtmlPage;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.PersonDetailActionBridge;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailModel;
import unnamed.PersonDetailToggleBridge;
import unnamed.PersonDetailUpdateRunnable;
import unnamed.RefreshCallback;

/** A person's page: avatar, name, three counts, two buttons and tags; refresh loads it again. */
public class PersonDetailPageView extends ScrollView {
	/**
	 * Main-looper handler, so showDetail works from the load thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem2 actionItem;
	private HtmlPage pageData;
	private LoadingDialog loadingDialog;
	private PersonDetailLoadTask loadTask;
	/**
	 * Cleared by showResultDialog; otherwise changed only through setLoading.
	 */
	private boolean loading;

	public PersonDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem2 action, HtmlPage page) {
		this.activity = activity;
		this.actionItem = action;
		this.pageData = page;
		View.inflate(activity, R.layout.person_detail, this);
		loadingDialog = LoadingDialog.create(activity);
		loadTask = new PersonDetailLoadTask(this);
		// Created once; every refresh reuses the same bridge.
		final PersonDetailToggleBridge reload = new PersonDetailToggleBridge(this);
		activity.addRefreshCallback(new RefreshCallback() {
			@Override
			public void onRefresh() {
				reload.onUpdate();
			}
		});
		// The first display takes the same path as a reload, so the action bridge also runs for
		// it.
		showDetail(this, activity, page.content.personDetail);
	}

	/** Shows the person, from the load's thread too, and reports the page to the screen. */
	public static void showDetail(final PersonDetailPageView view, BaseActivity activity, PersonDetailModel model) {
		// Both runnables go to one handler and run in posting order, so the bridge runs only after
		// the views are filled. Because they are posted, nothing shows before showDetail returns,
		// even on the main thread.
		view.handler.post(new PersonDetailUpdateRunnable(view, model, activity));
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				new PersonDetailActionBridge(view).onRefresh();
			}
		});
	}

	public void showResultDialog(BaseActivity activity, PageResult result) {
		// The flag is cleared and the dialog closed before the result's message and actions are
		// dispatched.
		loading = false;
		loadingDialog.dismiss();
		ActionDispatcher.showResult(activity, result.message, result);
	}

	/** Loads the page again. */
	public static void refreshPage(PersonDetailPageView view, BaseActivity activity) {
		// The dialog is shown on the caller's thread before the task starts; the loading flag is
		// not checked here.
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static ActionItem2 getActionItem(PersonDetailPageView view) {
		return view.actionItem;
	}

	public static HtmlPage getPageData(PersonDetailPageView view) {
		return view.pageData;
	}

	public static void setPageData(PersonDetailPageView view, HtmlPage page) {
		view.pageData = page;
	}

	public static LoadingDialog getLoadingDialog(PersonDetailPageView view) {
		return view.loadingDialog;
	}

	public static PersonDetailLoadTask getLoadTask(PersonDetailPageView view) {
		return view.loadTask;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static int getScreenWidth(PersonDetailPageView view) {
		// Read from the activity on every call; init must have run, or the activity is null.
		return view.activity.screenWidth;
	}

	public static View getProfileLayout(PersonDetailPageView view) {
		// Lookups from here on search the inflated layout on every call: null for an absent id,
		// and ClassCastException from the typed accessors on a view of another class.
		return view.findViewById(R.id.person_profile);
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return (ImageView) view.findViewById(R.id.person_avatar);
	}

	public static TextView getNameView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_name);
	}

	public static View getGenderView(PersonDetailPageView view) {
		return view.findViewById(R.id.person_gender);
	}

	public static TextView getSubtitleView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_subtitle);
	}

	public static TextView getIntroView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_intro);
	}

	public static View getFirstStatLayout(PersonDetailPageView view) {
		// Stat layouts 1 to 3 pair with the count and label views of the same number.
		return view.findViewById(R.id.person_stat1);
	}

	public static View getSecondStatLayout(PersonDetailPageView view) {
		return view.findViewById(R.id.person_stat2);
	}

	public static View getThirdStatLayout(PersonDetailPageView view) {
		return view.findViewById(R.id.person_stat3);
	}

	public static TextView getFirstCountView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_count1);
	}

	public static TextView getSecondCountView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_count2);
	}

	public static TextView getThirdCountView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_count3);
	}

	public static TextView getFirstLabelView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_label1);
	}

	public static TextView getSecondLabelView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_label2);
	}

	public static TextView getThirdLabelView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_label3);
	}

	public static Button getPrimaryButton(PersonDetailPageView view) {
		return (Button) view.findViewById(R.id.person_primary);
	}

	public static Button getSecondaryButton(PersonDetailPageView view) {
		return (Button) view.findViewById(R.id.person_secondary);
	}

	public static ListView getTagListView(PersonDetailPageView view) {
		return (ListView) view.findViewById(R.id.person_tags);
	}

	public static View getMoreTagsButton(PersonDetailPageView view) {
		return view.findViewById(R.id.person_more_tags);
	}
}

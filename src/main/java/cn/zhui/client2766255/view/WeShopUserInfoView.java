/*
 * Builds the logged-in user's screen in init. It inflates the layout and attaches a listener to
 * each order filter, to the tasks row and to the settings row. If a user is logged in, it then
 * fills the name and phone, posts the avatar load, wires the home row and starts the profile bar's
 * task. With no user it shows a login prompt and returns before filling anything. Listeners get
 * this view and read the screen and the hide-account value through the static accessors.
 */
package cn.zhui.client2766255.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.MyApplication;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.RoundImageView;
import unnamed.ActionItem2;
import unnamed.AvatarLoadRunnable;
import unnamed.DismissClickListener;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.HideAccountClickListener;
import unnamed.ProgressAnimTask;
import unnamed.UserData;
import unnamed.UserInfo;
import unnamed.UserInfoClickListener2;
import unnamed.UserTaskClickListener;

/**
 * The logged-in user: avatar, name and phone, a bar of how complete the profile is, the orders by
 * state, the tasks, the user's page, and the settings.
 */
public class WeShopUserInfoView extends LinearLayout {
	/**
	 * Bound to the looper of the thread that builds the view; the avatar load is posted to it.
	 */
	private final Handler handler = new Handler();
	private BaseActivity activity;
	/**
	 * Empty until init stores the action's uiControl.
	 */
	private String hideAccount = "";
	private int lastActionType;

	public WeShopUserInfoView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem2 item) {
		this.activity = activity;
		this.hideAccount = item.uiControl;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_userinfo, this);
		findViewById(R.id.userinfo_filter3).setOnClickListener(new FilterType3ClickListener(this));
		findViewById(R.id.userinfo_filter4).setOnClickListener(new FilterType4ClickListener(this));
		findViewById(R.id.userinfo_filter5).setOnClickListener(new FilterType5ClickListener(this));
		findViewById(R.id.userinfo_filter6).setOnClickListener(new FilterType6ClickListener(this));
		findViewById(R.id.userinfo_filter8).setOnClickListener(new FilterType8ClickListener(this));
		findViewById(R.id.userinfo_tasks).setOnClickListener(new UserTaskClickListener(this));
		// All listeners are attached before the login check, so the rows respond even when no user
		// is logged in.
		findViewById(R.id.userinfo_settings).setOnClickListener(new HideAccountClickListener(this));
		UserInfo user = MyApplication.userInfo;
		if (user == null) {
			new AlertDialog.Builder(activity).setMessage(R.string.userinfo_login)
					.setPositiveButton(R.string.OK, new DismissClickListener(this)).show();
			return;
		}
		UserData entry = new UserData();
		// The user id is a string parsed as a long; a non-numeric id throws NumberFormatException
		// and ends init here.
		entry.user.userId = Long.parseLong(user.userId);
		entry.user.nickname = user.name;
		entry.user.avatarUrl = user.avatarUrl;
		((TextView) findViewById(R.id.userinfo_name)).setText(user.name);
		((TextView) findViewById(R.id.userinfo_phone)).setText(user.phone);
		handler.post(new AvatarLoadRunnable(this, entry, (RoundImageView) findViewById(R.id.userinfo_avatar)));
		findViewById(R.id.userinfo_home).setOnClickListener(new UserInfoClickListener2(this, entry));
		// Counts the non-empty fields among name, phone and avatar address, 0 to 3; each must be
		// non-null, since equals is called on it.
		int filled = (user.name.equals("") ? 0 : 1) + (user.phone.equals("") ? 0 : 1) + (user.avatarUrl.equals("") ? 0 : 1);
		// The target width multiplies before dividing: with name and phone filled and no avatar on
		// a 1080 wide screen, 1080 * 2 / 3 = 720. The task gets that width and 10.
		new ProgressAnimTask(this).execute(new Integer[] {activity.screenWidth * filled / 3, 10});
	}

	/** The screen. */
	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	/** Keeps the type of the action that the screen opened last. */
	public static void setLastActionType(WeShopUserInfoView view, int actionType) {
		view.lastActionType = actionType;
	}

	/** Grows the profile bar by the step. */
	public static void growProgressBar(WeShopUserInfoView view, int step) {
		View bar = view.findViewById(R.id.userinfo_progress);
		ViewGroup.LayoutParams params = bar.getLayoutParams();
		// The width is kept at 0 or more: a width of 5 and a step of -10 give 0.
		params.width = Math.max(0, params.width + step);
		bar.setLayoutParams(params);
	}

	/** "1" when the settings are to hide the account entry, "0" when they are to show it. */
	public static String getHideAccount(WeShopUserInfoView view) {
		return view.hideAccount;
	}
}

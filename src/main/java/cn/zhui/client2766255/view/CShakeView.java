/*
 * Turns device shakes into item loads and shows the result in one of four panels. init inflates
 * the layout and keeps visible only the panel whose type matches the action's view type. It also
 * builds the rotate animation and sound effects, then gives this view to a detector, a controller
 * and the activity's resume and destroy callbacks. startShake and startTargetShake both reach
 * load, which sets the loading flag and runs ShakeLoadTask on a new thread. Errors come back
 * through showError, which posts the alert to the main looper, and setLoading plays the match
 * sound when a load ends with an item. The static accessors expose the fields, and child views by
 * id, to the helper classes built with this view.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ActionItem2;
import unnamed.CShakeController;
import unnamed.DensityUtil;
import unnamed.ListInfo;
import unnamed.ListItem;
import unnamed.ShakeAnimator;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeLoadTask;
import unnamed.ShakeStepListener;
import unnamed.ShakeStopListener;
import unnamed.ShakeUpdateTask;
import unnamed.SoundEffects;

/**
 * Shake: a shake of the device loads an item of the action's list and shows it in the panel of
 * the shake type (11, 12, 18 or 19), whose button opens the item.
 */
public class CShakeView extends FrameLayout {
	/**
	 * Bound to the main looper, so work posted from the load thread runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem2 shakeKey;
	private int shakeType;
	private ListInfo pageResult;
	private ListItem item;
	private ShakeDetector detector;
	private SoundEffects soundEffects;
	private Animation shakeAnimation;
	private ShakeUpdateTask updateTask;
	private int iconSize;
	/**
	 * Set true when a load thread starts. Cleared by showError or setLoading. isBusy reports it.
	 */
	private boolean loading;

	public CShakeView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem2 action) {
		this.activity = activity;
		this.shakeKey = action;
		// Selects the visible panel in the loop below. A value other than 11, 12, 18 or 19 hides
		// all four panels.
		this.shakeType = action.viewType;
		View.inflate(activity, R.layout.shake, this);
		// Icon size of 64 dip converted to pixels for this screen's density; helpers read it
		// through getIconSize.
		iconSize = DensityUtil.dipToPx(activity, 64);
		soundEffects = new SoundEffects(activity);
		// Swings between -15 and +15 degrees around the view's centre. Each run lasts 150 ms; a
		// repeat count of 3 with REVERSE gives four runs (-15→15, 15→-15, -15→15, 15→-15), about
		// 600 ms in all.
		shakeAnimation = new RotateAnimation(-15, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		shakeAnimation.setDuration(150);
		shakeAnimation.setRepeatCount(3);
		shakeAnimation.setRepeatMode(Animation.REVERSE);
		updateTask = new ShakeUpdateTask(this);
		// parts[i] pairs with types[i]: for a shake type of 18, shake_part_18 becomes VISIBLE and
		// the other three become GONE.
		int[] parts = {R.id.shake_part_11, R.id.shake_part_12, R.id.shake_part_18, R.id.shake_part_19};
		int[] types = {11, 12, 18, 19};
		for (int i = 0; i < parts.length; i++) {
			findViewById(parts[i]).setVisibility(types[i] == shakeType ? VISIBLE : GONE);
		}
		// Runs after the layout is inflated, because ShakeAnimator is given this view and its
		// children must already exist.
		detector = new ShakeDetector(activity, new ShakeAnimator(this));
		// Triggered once at the end of setup, after the detector and update task exist.
		new CShakeController(this).triggerShake();
		activity.addResumeCallback(new ShakeStepListener(this));
		activity.addDestroyCallback(new ShakeStopListener(this));
	}

	/** The shake's first step: the device picture shakes and an item loads. */
	public void startShake() {
		findViewById(R.id.shake_phone).startAnimation(shakeAnimation);
		load();
	}

	/** A shake while a result shows: the type's part has shaken; the next item loads. */
	public void startTargetShake() {
		load();
	}

	private void load() {
		// The flag is set before the thread starts, so isBusy already returns true when load
		// returns.
		loading = true;
		new Thread(new ShakeLoadTask(this)).start();
	}

	/** Called from the load's thread: the alert shows on the screen's. */
	public void showError() {
		// The flag is cleared on the calling thread; only the dialog is posted to the main looper.
		loading = false;
		handler.post(new ShakeErrorDialogTask(this));
	}

	public static void setLoading(CShakeView view, boolean loading) {
		// The sound plays only when loading goes from true to false with an item set. For example,
		// loading true, then setLoading(view, false) with an item gives playMatch; the same call
		// when loading is already false plays nothing.
		if (view.loading && !loading && view.item != null) {
			view.soundEffects.playMatch();
		}
		view.loading = loading;
	}

	public static boolean isBusy(CShakeView view) {
		return view.loading;
	}

	public static BaseActivity getContext(CShakeView view) {
		return view.activity;
	}

	public static Handler getHandler(CShakeView view) {
		return view.handler;
	}

	public static ActionItem2 getShakeKey(CShakeView view) {
		return view.shakeKey;
	}

	public static int getShakeType(CShakeView view) {
		return view.shakeType;
	}

	/**
	 * Returns the same field as getShakeType.
	 */
	public static int getType(CShakeView view) {
		return view.shakeType;
	}

	public static int getIconSize(CShakeView view) {
		return view.iconSize;
	}

	public static ListInfo getPageResult(CShakeView view) {
		return view.pageResult;
	}

	public static void setItems(CShakeView view, ListInfo result) {
		view.pageResult = result;
	}

	public static ListItem getItem(CShakeView view) {
		return view.item;
	}

	public static void setItem(CShakeView view, ListItem item) {
		view.item = item;
	}

	public static ShakeUpdateTask getUpdateTask(CShakeView view) {
		return view.updateTask;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.detector;
	}

	public static SoundEffects getSoundEffects(CShakeView view) {
		return view.soundEffects;
	}

	public static Animation getShakeAnimation(CShakeView view) {
		return view.shakeAnimation;
	}

	public static View getHintView(CShakeView view) {
		// Lookups from here on search the inflated layout on every call. findViewById gives null
		// for an id that is absent, and a typed accessor throws ClassCastException if the view
		// found is of another class.
		return view.findViewById(R.id.shake_hint);
	}

	public static View getResultPanel(CShakeView view) {
		// getResultPanel and getResultContainer return the same view, shake_result.
		return view.findViewById(R.id.shake_result);
	}

	public static View getResultContainer(CShakeView view) {
		return view.findViewById(R.id.shake_result);
	}

	public static View getLeftRightShakeView(CShakeView view) {
		// The panels for types 11, 12, 18 and 19 are returned by this accessor and the next three,
		// in that order.
		return view.findViewById(R.id.shake_part_11);
	}

	public static View getHeadShakeView(CShakeView view) {
		return view.findViewById(R.id.shake_part_12);
	}

	public static View getLeftHandShakeView(CShakeView view) {
		return view.findViewById(R.id.shake_part_18);
	}

	public static View getRightHandShakeView(CShakeView view) {
		return view.findViewById(R.id.shake_part_19);
	}

	public static ImageView getPrimaryImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_primary_image);
	}

	public static TextView getTitleText(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_title);
	}

	public static TextView getSubtitleText(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_subtitle);
	}

	public static Button getActionButton(CShakeView view) {
		return (Button) view.findViewById(R.id.shake_action);
	}

	public static ImageView getSecondaryImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_secondary_image);
	}

	public static TextView getLabelText(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_label);
	}

	public static TextView getValueText(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_value);
	}

	public static ImageView getThumbView(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_thumb);
	}

	public static Button getDetailButton(CShakeView view) {
		return (Button) view.findViewById(R.id.shake_detail);
	}

	public static ImageView getFooterImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_footer_image);
	}

	public static TextView getFooterTitle(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_footer_title);
	}

	public static ImageView getFooterIcon(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_footer_icon);
	}

	public static TextView getFooterSubtitle(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_footer_subtitle);
	}

	public static TextView getFooterExtra(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_footer_extra);
	}

	public static View getFooterButton(CShakeView view) {
		return view.findViewById(R.id.shake_footer_button);
	}

	public static ImageView getDetailImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_detail_image);
	}

	public static Button getNextButton(CShakeView view) {
		return (Button) view.findViewById(R.id.shake_next);
	}
}

/*
 * A side menu inside a PopupWindow. The constructor builds a list whose tapped "menu" header
 * toggles the bar, fills the list through MenuBarAdapter and makes the bar the popup's content.
 * toggle either shows the popup and slides the bar in from the left edge or slides it out. setOpen
 * with false dismisses the popup, and toggle does nothing while setAnimating has left animating
 * true.
 */
package cn.zhui.client2766255.view;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ActionItem2;
import unnamed.BarCloseAnimationListener;
import unnamed.BarOpenAnimationListener;
import unnamed.ImageLoader;
import unnamed.BarToggleClickListener;
import unnamed.ListItemView;
import unnamed.MenuBarAdapter;

/** The side menu of a screen: slides in from the left in the screen's popup window. */
public class BaseMenuBar extends LinearLayout {
	/** Opens the site's search. */
	public interface SearchListener {
		void onSearch();
	}

	private final BaseActivity activity;
	private final PopupWindow popup;
	private final ListView list;
	private boolean open;
	private boolean animating;
	private SearchListener searchListener;

	public BaseMenuBar(BaseActivity activity, PopupWindow popup, ArrayList<ActionItem2> items,
			String favoriteUrl, SearchListener searchListener) {
		super(activity);
		this.activity = activity;
		this.popup = popup;
		this.searchListener = searchListener;
		setBackgroundColor(getResources().getColor(R.color.menu_background));
		list = new ListView(activity);
		ListItemView header = new ListItemView(activity, activity);
		header.label.setText(R.string.menu);
		header.label.setTextColor(getResources().getColor(R.color.button_text));
		header.setOnClickListener(new BarToggleClickListener(this));
		list.addHeaderView(header);
		list.setAdapter(new MenuBarAdapter(this, activity, items, favoriteUrl));
		addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		popup.setContentView(this);
	}

	public ListView getList() {
		return list;
	}

	/** Opens the menu when it is closed. */
	public void show() {
		if (!open) {
			toggle();
		}
	}

	/** Slides the menu in or out; a slide that is running is left to end. */
	public void toggle() {
		// animating changes only through setAnimating; while it is true a tap does nothing rather
		// than starting a second slide.
		if (animating) {
			return;
		}
		Animation animation;
		if (open) {
			// Closing slides the bar one full screen width to the left; the popup stays up until
			// setOpen(false) dismisses it.
			animation = new TranslateAnimation(0, -activity.screenWidth, 0, 0);
			animation.setAnimationListener(new BarCloseAnimationListener(this));
		} else {
			// The popup is shown at the window's top-left before the slide, so the bar enters from
			// off-screen, moving from -screenWidth to 0 in 250 ms.
			popup.showAtLocation(activity.getWindow().getDecorView(), android.view.Gravity.LEFT | android.view.Gravity.TOP, 0, 0);
			animation = new TranslateAnimation(-activity.screenWidth, 0, 0, 0);
			animation.setAnimationListener(new BarOpenAnimationListener(this));
		}
		animation.setDuration(250);
		startAnimation(animation);
	}

	public static boolean isOpen(BaseMenuBar bar) {
		return bar.open;
	}

	/** A closed menu leaves the screen. */
	public static void setOpen(BaseMenuBar bar, boolean open) {
		bar.open = open;
		// Dismisses only a popup that is showing.
		if (!open && bar.popup.isShowing()) {
			bar.popup.dismiss();
		}
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.activity.imageLoader;
	}

	public static SearchListener getSearchListener(BaseMenuBar bar) {
		return bar.searchListener;
	}
}

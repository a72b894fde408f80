/*
 * Sliding side panel that shows shop categories in an expandable list with an "all" header row.
 * setGroups fills the list and installs the group click handler, while show and hide start the
 * slide animations. The shown and animating flags, which the show animation's listener updates,
 * keep a second show or hide from starting while one runs or when the panel is already in that
 * state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopCategoryPanel extends RelativeLayout {
	final WeShopShopHomeView view;

	public ShopCategoryPanel(WeShopShopHomeView homeView, Context context) {
		super(context);
		this.view = homeView;
		this.animating = false;
		this.shown = false;
		// Inflating into this view makes the layout's children its own, which is why the
		// findViewById calls below can find them.
		this.inflate(context, R.layout.shop_category_panel, this);
		this.groupList = (ExpandableListView) this.findViewById(R.id.category_group_list);
		TextView header = new TextView(context);
		header.setBackgroundColor(context.getResources().getColor(R.color.category_header));
		header.setPadding(20, 15, 5, 5);
		header.setTextSize(20.0F);
		header.setTextColor(Resources.getSystem().getColor(android.R.color.white));
		header.setText(context.getResources().getString(R.string.category_all));
		this.groupList.addHeaderView(header);
		this.collapseView = (LinearLayout) this.findViewById(R.id.category_toggle);
		this.hideAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left);
		this.showAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
		// Only the show animation's length is set here, at 400 ms, the same as the delay its
		// listener schedules.
		this.showAnimation.setDuration(400L);
		this.showAnimation.setAnimationListener(new PanelAnimationListener(this));
		this.hideAnimation.setAnimationListener(new PanelHideAnimationListener(this));
		this.collapseView.setOnClickListener(new CategoryToggleClickListener(this));
		header.setOnClickListener(new CategoryAllClickListener(this));
	}

	public final void setGroups(BaseActivity activity, ArrayList groups) {
		this.adapter = new ShopCategoryAdapter(this, activity, groups);
		this.groupList.setAdapter(this.adapter);

		// Groups with children are expanded at once. Childless groups stay collapsed and act as
		// direct search targets through the click handler.
		for (int i = 0; i < groups.size(); ++i) {
			if (((CategoryGroup) groups.get(i)).children.size() != 0) {
				this.groupList.expandGroup(i);
			}
		}

		this.groupList.setOnGroupClickListener(new CategoryGroupClickListener(this, groups));
	}

	public final void show() {
		// show starts only from the hidden, idle state; the shown flag becomes true in the
		// animation's end callback, not here.
		if (!this.shown && !this.animating) {
			this.groupList.setVisibility(VISIBLE);
			this.groupList.startAnimation(this.showAnimation);
		}

	}

	public final void hide() {
		// hide starts only when the panel is shown and idle; it makes the toggle row and the list
		// gone before starting the slide-out.
		if (this.shown && !this.animating) {
			this.collapseView.setVisibility(View.GONE);
			this.groupList.setVisibility(View.GONE);
			this.groupList.startAnimation(this.hideAnimation);
		}

	}

	ShopCategoryAdapter adapter;
	boolean animating;
	boolean shown;
	ExpandableListView groupList;
	LinearLayout collapseView;
	private Animation hideAnimation;
	private Animation showAnimation;
}

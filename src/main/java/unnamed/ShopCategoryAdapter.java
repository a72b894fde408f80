/*
 * Feeds an expandable list from a list of category groups. Each group is a header row with its
 * "more" icon shown, and each child is an indented row whose tap hides the panel and then asks the
 * panel's view to search by that child's id, with the other two terms empty. Both row kinds share
 * one layout and reuse a recycled row when the list passes one. Ids are plain positions, so
 * hasStableIds reports false.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;

/** The shop's categories and their sub-categories; a sub-category searches itself. */
final class ShopCategoryAdapter extends BaseExpandableListAdapter {
	private final ShopCategoryPanel panel;
	private final BaseActivity activity;
	private final ArrayList<CategoryGroup> groups;

	ShopCategoryAdapter(ShopCategoryPanel panel, BaseActivity activity, ArrayList<CategoryGroup> groups) {
		this.panel = panel;
		this.activity = activity;
		this.groups = groups;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int group) {
		return groups.get(group).children.size();
	}

	@Override
	public Object getGroup(int group) {
		return groups.get(group);
	}

	@Override
	public Object getChild(int group, int child) {
		return groups.get(group).children.get(child);
	}

	@Override
	public long getGroupId(int group) {
		return group;
	}

	@Override
	public long getChildId(int group, int child) {
		return child;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int group, int child) {
		return true;
	}

	/**
	 * Uses the recycled row if there is one, otherwise inflates the category row without attaching
	 * it to the parent; either way it sets the name text.
	 */
	private View row(View convertView, ViewGroup parent, String name) {
		View row = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.shop_category_row, parent, false);
		((TextView) row.findViewById(R.id.category_name)).setText(name);
		return row;
	}

	@Override
	public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
		View row = row(convertView, parent, groups.get(group).name);
		row.findViewById(R.id.category_more_icon).setVisibility(View.VISIBLE);
		return row;
	}

	@Override
	public View getChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
		final CategoryGroup category = groups.get(group).children.get(child);
		// Four leading spaces indent a child's name under its group, since both kinds of row use
		// the same layout.
		View row = row(convertView, parent, "    " + category.name);
		// Set on every call, as in getGroupView: a recycled row may have been a group row with the
		// icon showing.
		row.findViewById(R.id.category_more_icon).setVisibility(View.INVISIBLE);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Hides the panel before the search starts.
				panel.hide();
				panel.view.search(category.id, "", "");
			}
		});
		return row;
	}
}

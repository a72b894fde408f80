/*
 * Handles taps on a category group row in the panel's expandable list. A group with no children
 * clears the search box, closes the panel and starts a search with that group's id, and every tap
 * flips the row's arrow icon.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeShopShopHomeView;

import java.util.ArrayList;

final class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
	@Override
	public final boolean onGroupClick(ExpandableListView listView, View groupView, int groupPosition, long id) {
		CategoryGroup group = (CategoryGroup) this.list.get(groupPosition);
		if (group.children.size() == 0) {
			WeShopShopHomeView.getSearchBox(panel.view).setText("");
			this.panel.hide();
			WeShopShopHomeView.setKeyword(panel.view, group.name);
			WeShopShopHomeView.setKeyword(panel.view, "");
			this.panel.view.search(group.id, "", "");
		}

		// The expanded state is read before the list applies the click, so an expanded group gets
		// the closed icon because it is about to collapse.
		if (this.panel.groupList.isGroupExpanded(groupPosition)) {
			((ImageView) groupView.findViewById(R.id.category_more_icon)).setImageResource(R.drawable.category_closed);
		} else {
			((ImageView) groupView.findViewById(R.id.category_more_icon)).setImageResource(R.drawable.category_open);
		}

		// Returning false lets the list expand or collapse the group as usual.
		return false;
	}

	private ShopCategoryPanel panel;
	private ArrayList list;

	CategoryGroupClickListener(ShopCategoryPanel panel, ArrayList list) {
		this.panel = panel;
		this.list = list;
	}
}

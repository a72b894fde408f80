package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

/**
 * Applies a fetched page to the personal-center list on the handler's thread.
 */
final class PersonalCenterUpdater implements Runnable {
	@Override
	public final void run() {
		WeShopPersonalCenterView.getLoadingDialog(this.owner.view).dismiss();
		WeShopPersonalCenterView.setResult(this.owner.view, this.data);
		int i;
		// For later pages, only the first item of each section is appended, not the whole section.
		if (WeShopPersonalCenterView.getPageIndex(owner.view) > 1) {
			for (i = 0; i < this.data.items.size(); ++i) {
				WeShopPersonalCenterView.getItems(owner.view).add(((HomePageSection) this.data.items.get(i)).content.items.get(0));
			}

			// The displayed list is always rebuilt from the full accumulated item list, not just
			// the new page.
			WeShopPersonalCenterView.setDisplayItems(owner.view, WeShopPersonalCenterView.filterItems(owner.view, WeShopPersonalCenterView.getItems(owner.view)));
			WeShopPersonalCenterView.getAdapter(owner.view).notifyDataSetChanged();
		} else if (WeShopPersonalCenterView.isShowAll(owner.view) && WeShopPersonalCenterView.getAdapter(owner.view) != null) {
			WeShopPersonalCenterView.getItems(owner.view).clear();

			for (i = 0; i < this.data.items.size(); ++i) {
				for (int j = 0; j < ((HomePageSection) this.data.items.get(i)).content.items.size(); ++j) {
					WeShopPersonalCenterView.getItems(owner.view).add(((HomePageSection) this.data.items.get(i)).content.items.get(j));
				}
			}

			WeShopPersonalCenterView.setDisplayItems(owner.view, WeShopPersonalCenterView.filterItems(owner.view, WeShopPersonalCenterView.getItems(owner.view)));
			WeShopPersonalCenterView.getAdapter(owner.view).items = WeShopPersonalCenterView.getMode(owner.view);
			WeShopPersonalCenterView.getAdapter(owner.view).notifyDataSetChanged();
			WeShopPersonalCenterView.setLoading(owner.view, false);
		} else {
			for (i = 0; i < this.data.items.size(); ++i) {
				for (int j = 0; j < ((HomePageSection) this.data.items.get(i)).content.items.size(); ++j) {
					WeShopPersonalCenterView.getItems(owner.view).add(((HomePageSection) this.data.items.get(i)).content.items.get(j));
				}
			}

			WeShopPersonalCenterView.setDisplayItems(owner.view, WeShopPersonalCenterView.filterItems(owner.view, WeShopPersonalCenterView.getItems(owner.view)));
			WeShopPersonalCenterView.setAdapter(owner.view, new PairAdapter(owner.view, WeShopPersonalCenterView.getActivity(owner.view), WeShopPersonalCenterView.getMode(owner.view)));
			WeShopPersonalCenterView.getListView(owner.view).setAdapter(WeShopPersonalCenterView.getAdapter(owner.view));
		}

		// The list and the empty view are toggled so exactly one is visible, based on the
		// accumulated item count.
		if (WeShopPersonalCenterView.getItems(owner.view).size() > 0) {
			WeShopPersonalCenterView.getListView(owner.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(owner.view).setVisibility(View.GONE);
		}

	}

	private PersonalCenterLoader owner;
	private HomePageResult data;

	PersonalCenterUpdater(PersonalCenterLoader owner, HomePageResult data) {
		this.owner = owner;
		this.data = data;
	}
}

/*
 * Runs on the UI thread after a successful personal center load. It merges the page into the
 * view's item list and rebuilds the paired list the adapter shows. The page index and the
 * reload-pending flag decide which merge happens. At the end, the empty view or the list is shown,
 * depending on the item count.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

final class PersonalCenterUpdater implements Runnable {
	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.owner.view).dismiss();
		WeShopPersonalCenterView.setHomePageResult(this.owner.view, this.data);
		int i;
		// Pages after the first take only the first item of each section's content, append it to
		// the items already loaded, and refresh the existing adapter.
		if (WeShopPersonalCenterView.getPageIndex(owner.view) > 1) {
			for (i = 0; i < this.data.items.size(); ++i) {
				WeShopPersonalCenterView.getItemList(owner.view).add(((HomePageSection) this.data.items.get(i)).content.items.get(0));
			}

			WeShopPersonalCenterView.setPairList(owner.view, WeShopPersonalCenterView.toPairList(owner.view, WeShopPersonalCenterView.getItemList(owner.view)));
			WeShopPersonalCenterView.getPairAdapter(owner.view).notifyDataSetChanged();
		} else if (WeShopPersonalCenterView.isReloadPending(owner.view) && WeShopPersonalCenterView.getPairAdapter(owner.view) != null) {
			WeShopPersonalCenterView.getItemList(owner.view).clear();

			for (i = 0; i < this.data.items.size(); ++i) {
				for (int j = 0; j < ((HomePageSection) this.data.items.get(i)).content.items.size(); ++j) {
					WeShopPersonalCenterView.getItemList(owner.view).add(((HomePageSection) this.data.items.get(i)).content.items.get(j));
				}
			}

			WeShopPersonalCenterView.setPairList(owner.view, WeShopPersonalCenterView.toPairList(owner.view, WeShopPersonalCenterView.getItemList(owner.view)));
			WeShopPersonalCenterView.getPairAdapter(owner.view).items = WeShopPersonalCenterView.getPairList(owner.view);
			WeShopPersonalCenterView.getPairAdapter(owner.view).notifyDataSetChanged();
			WeShopPersonalCenterView.setReloadPending(owner.view, false);
		} else {
			// Otherwise (page index 1 or below with no reload to apply), every item of every
			// section is appended without clearing, and a new adapter is built and attached to the
			// list.
			for (i = 0; i < this.data.items.size(); ++i) {
				for (int j = 0; j < ((HomePageSection) this.data.items.get(i)).content.items.size(); ++j) {
					WeShopPersonalCenterView.getItemList(owner.view).add(((HomePageSection) this.data.items.get(i)).content.items.get(j));
				}
			}

			WeShopPersonalCenterView.setPairList(owner.view, WeShopPersonalCenterView.toPairList(owner.view, WeShopPersonalCenterView.getItemList(owner.view)));
			WeShopPersonalCenterView.setPairAdapter(owner.view, new PairAdapter(owner.view, WeShopPersonalCenterView.getActivity(owner.view), WeShopPersonalCenterView.getPairList(owner.view)));
			WeShopPersonalCenterView.getListView(owner.view).setAdapter(WeShopPersonalCenterView.getPairAdapter(owner.view));
		}

		// Visibility follows the whole accumulated list, not just this page, so an empty later
		// page still leaves the list showing.
		if (WeShopPersonalCenterView.getItemList(owner.view).size() > 0) {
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

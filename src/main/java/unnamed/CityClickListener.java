/*
 * Handles a tap on a row of the city picker: it moves one level deeper, returns the picked cities,
 * or closes the screen. Rows below the current level are already-picked headers, and rows from the
 * level onward are choices. For example, at level 2 a tap on row 3 picks that city and a tap on
 * row 1 just closes. At level 0 or 1, picking a choice loads the next level on a worker thread.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client2766255.view.WeShopSelectCityView;

final class CityClickListener implements View.OnClickListener {
	
	/**
	 * 位置.  ||
	 */
	final int position;
	
	final CityListAdapter adapter;
	
	CityClickListener(CityListAdapter listAdapter, int rowPosition) {
		adapter = listAdapter;
		position = rowPosition;
	}
	
	@Override
	public final void onClick(View view) {
		WeShopSelectCityView.getProgressDialog(adapter.selectView).show();
		// This is a choice row: at level 2 the choice is final, while lower levels fetch the next
		// list.
		if (position >= WeShopSelectCityView.getLevel(adapter.selectView)) {
			if (WeShopSelectCityView.getLevel(adapter.selectView) < 2) {
				Thread work = new Thread(new CityPickRunnable(this));
				// Returning here skips the dismiss at the end of the method.
				work.start();
				// CityPickRunnable closes the progress dialog when the cities came.
				return;
			}
			else {
				WeShopSelectCityView.getPreCities(adapter.selectView).
				add((CityItem)(adapter.cities.get(position)));
				
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("preCity",
						WeShopSelectCityView.getPreCities(adapter.selectView));
				intent.putExtras(bundle);
				// The whole picked path, the header cities plus this one, goes back under
				// "preCity" with result 10000.
				WeShopSelectCityView.getActivity(adapter.selectView).setResult(10000, intent);
				WeShopSelectCityView.getActivity(adapter.selectView).finish();
			}
		}
		else if (position == 1) {
			WeShopSelectCityView.getActivity(adapter.selectView).finish();
		}
		else if (position == 0) {
			if (WeShopSelectCityView.getLevel(adapter.selectView) == 2) {
				// Result 10001 at level 2 lets CitySelectResultHandler in the calling picker
				// finish as well.
				WeShopSelectCityView.getActivity(adapter.selectView).setResult(10001);
			}
			WeShopSelectCityView.getActivity(adapter.selectView).finish();
		}
		WeShopSelectCityView.getProgressDialog(adapter.selectView).dismiss();
	}
}

/*
 * Gives a city row press feedback: the pressed color on touch-down, and on any action other than a
 * move, the same level-dependent background that CityListAdapter sets. It returns false so the
 * touch is not consumed and the row's click listener still fires.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.view.WeShopSelectCityView;

final class CityTouchListener implements View.OnTouchListener {
	
	/**
	 * 适配器.  ||
	 */
	private CityListAdapter adapter;
	
	/**
	 * 位置.  ||
	 */
	private int position;
	
	CityTouchListener(CityListAdapter listAdapter, int rowPosition) {
		adapter = listAdapter;
		position = rowPosition;
	}

	/**
	 * 按下时高亮, 抬起或取消时恢复背景.  ||
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.city_row_pressed));
		}
		else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			// Must mirror the switch in CityListAdapter.getView, or a pressed row returns to a
			// different color than it was bound with.
			switch (WeShopSelectCityView.getLevel(adapter.selectView)) {
			case 1 :
				if (position == 0) {
					view.setBackgroundResource(R.color.city_row_picked);
				}
				else {
					view.setBackgroundResource(R.color.city_row);
				}
				break;
			case 2 :
				if (position == 0) {
					view.setBackgroundResource(R.color.city_row_picked);
				}
				else if (position == 1) {
					view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(
							adapter.selectView).getString(R.color.city_row_picked).replace("#ff", "#7f")));
				}
				else {
					view.setBackgroundResource(R.color.city_row);
				}	
				break;
			default:
				view.setBackgroundResource(R.color.city_row);
				break;
			}
		}
		return false;
	}
}

/*
 * Binds a list of CityItem rows for the city picker and gives each row its touch and click
 * handling. Row colors depend on the picker's level. At level 1, row 0 shows as picked. At level
 * 2, row 0 shows as picked and row 1 in a half-transparent picked color. All other rows are plain.
 * CityTouchListener restores exactly these colors after a press, so the two must change together.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2766255.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * 选择城市的适配器.  ||
 */
public final class CityListAdapter extends BaseAdapter {

	/**
	 * Read by CityClickListener and CityTouchListener to reach the picker's level, activity and
	 * progress dialog.
	 */
	final WeShopSelectCityView selectView;
	/**
	 * Raw list of CityItem; CityClickListener reads its rows by position.
	 */
	public ArrayList cities;
	
	private LayoutInflater inflater;
	
	public CityListAdapter(WeShopSelectCityView view, Context context, ArrayList cityList) {
		super();
		selectView = view;
		cities = new ArrayList();
		cities = cityList;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder;
		CityItem cityItem = (CityItem)(cities.get(position));
		// A null item leaves the row as passed in, with no text or listeners set.
		if (cityItem != null) {
			// A recycled row is reused only if its tag is a CityViewHolder; otherwise a fresh row
			// is inflated.
			if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CityViewHolder)) {
				holder = new CityViewHolder();
				convertView = inflater.inflate(R.layout.city_row, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.txtCityName);
				convertView.setTag(holder);
			}
			else {
				holder = (CityViewHolder)convertView.getTag();
			}
			// An empty name clears the text that a recycled row showed.
			if (!cityItem.name.equals("")) {
				holder.nameView.setText(cityItem.name);
			} else {
				holder.nameView.setText("");
			}
			// Listeners are rebuilt on every bind because a recycled row may now show another
			// position.
			convertView.setOnTouchListener(new CityTouchListener(this, position));
			switch (WeShopSelectCityView.getLevel(selectView)) {
			case 1 :
				if (position == 0) {
					convertView.setBackgroundResource(R.color.city_row_picked);
				}
				else {
					convertView.setBackgroundResource(R.color.city_row);
				}
				break;
			case 2 :
				if (position == 0) {
					convertView.setBackgroundResource(R.color.city_row_picked);
				}
				else if (position == 1) {
					// Turns an opaque "#ffRRGGBB" color string into "#7fRRGGBB", about half alpha;
					// for example, "#ff3366cc" becomes "#7f3366cc".
					convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.
							getActivity(selectView).getString(R.color.city_row_picked).replace("#ff", "#7f")));
				}
				else {
					convertView.setBackgroundResource(R.color.city_row);
				}
				break;
			default:
				convertView.setBackgroundResource(R.color.city_row);
				break;
			}
			convertView.setOnClickListener(new CityClickListener(this, position));
		}
		return convertView;
	}
}

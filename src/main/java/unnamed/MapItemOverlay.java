/*
 * Map overlay that places a marker for each list row that has coordinates, and handles taps on
 * those markers. The constructor turns each row's latitude and longitude strings into a GeoPoint,
 * adds an overlay item to the map view's shared list and keeps only those rows. A tap on a marker
 * moves the popup to it and shows the row's title. A second tap on the selected marker runs the
 * row's default action, and any map tap first hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2766255.MapCardActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay {
	private ArrayList items;
	private GeoPoint[] points;
	private TextView bubbleText;
	private CListMapView mapListView;

	public MapItemOverlay(CListMapView mapListView, Drawable drawable,
			ArrayList items2, MapView mapView) {
		super(drawable, mapView);
		this.mapListView = mapListView;
		this.items = items2;
		// The points array is sized for all rows, and entries for rows without coordinates stay
		// null.
		this.points = new GeoPoint[this.items.size()];
		ArrayList located = new ArrayList();

		for (int i = 0; i < this.points.length; ++i) {
			// Both strings must be non-empty. A value that is not a number makes parseDouble throw
			// NumberFormatException out of the constructor.
			if (!((ListItem) this.items.get(i)).detail.mapItem.latitude.equals("")
					&& !((ListItem) this.items.get(i)).detail.mapItem.longitude.equals("")) {
				// Degrees are multiplied by 1,000,000 and truncated to int, so latitude 12.5
				// becomes 12500000.
				this.points[i] = new GeoPoint((int) (1000000.0D * Double
						.parseDouble(((ListItem) this.items.get(i)).detail.mapItem.latitude)),
						(int) (1000000.0D * Double
								.parseDouble(((ListItem) this.items.get(i)).detail.mapItem.longitude)));
				// Overlay items are appended only for located rows, so the taps look their index up
				// among the located rows.
				CListMapView.getOverlayItems(this.mapListView).add(
						new OverlayItem(this.points[i], "", ""));
				located.add(this.items.get(i));
			}
		}
		// From here on, items holds only the located rows, in their original order.
		this.items = located;
	}

	// A second tap on the selected marker runs its default action; otherwise the popup moves to the tapped marker.
	@Override
	protected final boolean onTap(int index) {
		if (CListMapView.getSelectedIndex(this.mapListView) == index) {
			// A selected row with no actions consumes the tap and leaves the popup and the
			// selection unchanged.
			if (((ListItem) this.items.get(CListMapView
					.getSelectedIndex(this.mapListView))).actions == null
					|| ((ListItem) this.items.get(CListMapView
							.getSelectedIndex(this.mapListView))).actions.size() <= 0) {
				return true;
			}

			// The first action is the fallback, and the loop switches to the first one flagged
			// isDefault. For example, flags false, true, true pick index 1.
			ActionItem2 action = ((ListItem) this.items.get(CListMapView
					.getSelectedIndex(this.mapListView))).actions.get(0);

			int j;
			for (j = 0; j < ((ListItem) this.items.get(CListMapView
					.getSelectedIndex(this.mapListView))).actions.size(); ++j) {
				if (((ListItem) this.items.get(CListMapView
						.getSelectedIndex(this.mapListView))).actions.get(j).isDefault) {
					action = ((ListItem) this.items.get(CListMapView
							.getSelectedIndex(this.mapListView))).actions.get(j);
					break;
				}
			}

			if (action != null) {
				// Action type 16 opens MapCardActivity with the row's map item as a Serializable
				// "mapitem" extra instead of going through ActionDispatcher.
				if (action.actionType != 16) {
					ActionDispatcher.dispatch(CListMapView.getActivity(this.mapListView), action, null);
				} else {
					Intent intent = new Intent(CListMapView.getActivity(this.mapListView),
							MapCardActivity.class);
					intent.putExtra("isExtends", true);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putSerializable("mapitem",
							((ListItem) this.items.get(CListMapView
									.getSelectedIndex(this.mapListView))).detail.mapItem);
					intent.putExtras(bundle);
					CListMapView.getActivity(this.mapListView).startActivity(intent);
				}
				// Selection is cleared so the next tap on this marker reopens the popup.
				CListMapView.setSelectedIndex(this.mapListView, -1);
			}

			return true;
		} else {
			// The point comes from the shared overlay list at the tapped index, while the title
			// comes from the located rows at the same index.
			GeoPoint point = CListMapView.getOverlayItems(this.mapListView).get(index).getPoint();
			// The popup is anchored at the marker's geographic point.
			MapView.LayoutParams params = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1);
			// The popup is moved, not added, so it must already be a child of the map view for
			// updateViewLayout to work.
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), params);
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			this.bubbleText = ((TextView) CListMapView.getPopupView().findViewById(R.id.popText));
			this.bubbleText.setText(((ListItem) this.items.get(index)).detail.mapItem.title);
			// Storing the index makes the next tap on this marker take the action branch.
			CListMapView.setSelectedIndex(this.mapListView, index);
			return true;
		}
	}

	@Override
	public final boolean onTap(GeoPoint p, MapView mapView) {
		// The popup is hidden before the superclass handles the tap. The selected index is not
		// reset here, so a later tap on that marker runs its action even while the popup is
		// hidden.
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(p, mapView);
	}
}

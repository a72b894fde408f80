/*
 * Shows the card of one map place, passed as the serializable "mapitem" extra and laid out by
 * MapCardView inside the base screen's content area. The view fields are set from outside through
 * the static setters and read back through the getters. loadCard posts MapCardRunnable to the
 * decor view, so the filling runs later on the main thread rather than inside the current call.
 * The picture is sized from the inherited screenWidth.
 */
package cn.zhui.client2766255;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardRunnable;
import unnamed.MapCardView;
import unnamed.MapItem;

/** The card of one place of a map list: picture, name, description, address and phone. */
public class MapCardActivity extends BaseActivity {
	private MapItem card;
	private ImageView imageView;
	private TextView titleView;
	private TextView descriptionView;
	private TextView addressView;
	private TextView phoneView;
	private RelativeLayout dialButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so getCard already returns the card to any code that runs
		// during the base class's setup.
		card = (MapItem) getIntent().getSerializableExtra("mapitem");
		super.onCreate(savedInstanceState);
		((ViewGroup) findViewById(R.id.base_content)).addView(new MapCardView(this, this));
	}

	/** Fills the card once its views are in place. */
	public static void loadCard(MapCardActivity activity) {
		activity.getWindow().getDecorView().post(new MapCardRunnable(activity));
	}

	public static MapItem getCard(MapCardActivity activity) {
		return activity.card;
	}

	public static int getImageWidth(MapCardActivity activity) {
		// The picture takes the full screen width and half of it as height: a width of 720 gives
		// 720 by 360.
		return activity.screenWidth;
	}

	public static int getImageHeight(MapCardActivity activity) {
		return activity.screenWidth / 2;
	}

	public static ImageView getImageView(MapCardActivity activity) {
		return activity.imageView;
	}

	public static void setImageView(MapCardActivity activity, ImageView view) {
		activity.imageView = view;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view) {
		activity.titleView = view;
	}

	public static TextView getDescriptionView(MapCardActivity activity) {
		return activity.descriptionView;
	}

	public static void setDescriptionView(MapCardActivity activity, TextView view) {
		activity.descriptionView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static RelativeLayout getDialButton(MapCardActivity activity) {
		return activity.dialButton;
	}

	public static void setDialButton(MapCardActivity activity, RelativeLayout button) {
		activity.dialButton = button;
	}
}

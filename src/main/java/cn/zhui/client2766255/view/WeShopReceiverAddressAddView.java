/*
 * Shows the form for a new receiver when info is null, or one filled from an existing receiver.
 * init fills the text and edit fields, splitting fullAddress into province, city and district, and
 * sends the place row's clicks to AddressAddClickListener and the submit to
 * ReceiverAddSubmitListener. Its result listener takes a picked place from request 60234 with
 * result 10000, storing the three ids in receiverInfo and the three names in the text views. The
 * static accessors let those listeners read the inputs, the checkbox and the modify flag.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ActivityResultListener;
import unnamed.AddressAddClickListener;
import unnamed.CityItem;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddSubmitListener;
import unnamed.ReceiverInfo;

/** A new receiver's form, or a receiver's to change: the place is picked, the rest typed. */
public class WeShopReceiverAddressAddView extends LinearLayout {
	private final Handler handler = new Handler();
	private BaseActivity activity;
	/**
	 * Never null after init: the given receiver when editing, otherwise a new empty one.
	 */
	private ReceiverInfo receiverInfo;
	/**
	 * Stored as passed, whether or not a receiver was given.
	 */
	private boolean modify;
	public LoadingDialog progressDialog;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, boolean modify, ReceiverInfo info) {
		this.activity = activity;
		this.modify = modify;
		this.receiverInfo = info != null ? info : new ReceiverInfo();
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_receiver_add, this);
		progressDialog = LoadingDialog.create(activity);
		if (info != null) {
			// Three spaces are added so the split always yields four parts: "P C D Street 5" gives
			// P, C, D and the rest, and "P" alone gives P and three empty strings.
			String[] place = (info.fullAddress + "   ").split(" ", 4);
			getProvinceText(this).setText(place[0]);
			getCityText(this).setText(place[1]);
			getDistrictText(this).setText(place[2]);
			getAddressEdit(this).setText(info.address);
			getNameEdit(this).setText(info.receiverName);
			getMobileEdit(this).setText(info.mobileNumber);
			getPostCodeEdit(this).setText(info.postCode);
			((CheckBox) findViewById(R.id.receiver_default)).setChecked(info.isDefault);
		}
		findViewById(R.id.receiver_place).setOnClickListener(new AddressAddClickListener(this));
		findViewById(R.id.receiver_submit).setOnClickListener(new ReceiverAddSubmitListener(this));
		activity.addActivityResultListener(new ActivityResultListener() {
			@Override
			public void onActivityResult(int request, int result, Intent data) {
				// Both codes must match; the data must carry a "preCity" list with province, city
				// and district at indexes 0, 1 and 2.
				if (request == 60234 && result == 10000) {
					ArrayList<CityItem> place = data.getParcelableArrayListExtra("preCity");
					// When editing, receiverInfo is the object passed to init, so the caller's
					// receiver gets the new ids.
					receiverInfo.provinceId = place.get(0).id;
					receiverInfo.cityId = place.get(1).id;
					receiverInfo.districtId = place.get(2).id;
					getProvinceText(WeShopReceiverAddressAddView.this).setText(place.get(0).name);
					getCityText(WeShopReceiverAddressAddView.this).setText(place.get(1).name);
					getDistrictText(WeShopReceiverAddressAddView.this).setText(place.get(2).name);
				}
			}
		});
	}

	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
		// Reads the checkbox on each call, so it reflects the current tick, not the value set in
		// init.
		return ((CheckBox) view.findViewById(R.id.receiver_default)).isChecked();
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.receiver_province);
	}

	public static TextView getCityText(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.receiver_city);
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
		return (TextView) view.findViewById(R.id.receiver_district);
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.receiver_address);
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.receiver_name);
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.receiver_mobile);
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
		return (EditText) view.findViewById(R.id.receiver_postcode);
	}
}

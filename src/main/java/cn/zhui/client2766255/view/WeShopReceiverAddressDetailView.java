/*
 * Shows one receiver read-only: init splits fullAddress into province, city and district, fills
 * the address, name, mobile and post code, and wires the modify and set-default buttons to their
 * listeners. It registers a ReceiverDetailResultHandler with the activity for later results.
 * setReceiverInfo replaces only the stored receiver; the text views change only through their
 * getters.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.LoadingDialog;
import unnamed.ModifyReceiverClickListener;
import unnamed.ReceiverDetailResultHandler;
import unnamed.ReceiverInfo;
import unnamed.SaveReceiverClickListener;

/** A receiver: its place, name and numbers; edit it or make it the default. */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private final Handler handler = new Handler();
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private LoadingDialog progressDialog;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ReceiverInfo info) {
		this.activity = activity;
		// info must not be null here, since fullAddress and the other fields are read from it
		// directly.
		this.receiverInfo = info;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_receiver_detail, this);
		progressDialog = LoadingDialog.create(activity);
		// The three added spaces make the split always return four parts, so indexes 0 to 2 exist
		// even for a short address like "P".
		String[] place = (info.fullAddress + "   ").split(" ", 4);
		getProvinceText(this).setText(place[0]);
		getCityText(this).setText(place[1]);
		getDistrictText(this).setText(place[2]);
		getAddressText(this).setText(info.address);
		getNameText(this).setText(info.receiverName);
		getMobileText(this).setText(info.mobileNumber);
		getPostCodeText(this).setText(info.postCode);
		findViewById(R.id.receiver_modify).setOnClickListener(new ModifyReceiverClickListener(this));
		findViewById(R.id.receiver_set_default).setOnClickListener(new SaveReceiverClickListener(this));
		activity.addActivityResultListener(new ReceiverDetailResultHandler(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView view) {
		return view.progressDialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info) {
		// Replaces the field only; the shown texts keep their old values.
		view.receiverInfo = info;
	}

	public static TextView getProvinceText(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.receiver_province);
	}

	public static TextView getCityText(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.receiver_city);
	}

	public static TextView getDistrictText(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.receiver_district);
	}

	public static TextView getAddressText(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.receiver_address);
	}

	public static TextView getNameText(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.receiver_name);
	}

	public static TextView getMobileText(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.receiver_mobile);
	}

	public static TextView getPostCodeText(WeShopReceiverAddressDetailView view) {
		return (TextView) view.findViewById(R.id.receiver_postcode);
	}
}

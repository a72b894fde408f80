/*
 * Refreshes the address detail view when an edit returns request 60234 with result 10001. It
 * stores the returned ReceiverInfo and splits its full address into the province, city, district
 * and detail fields.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2766255.view.WeShopReceiverAddressDetailView;

/**
 * 从添加更新中返回后显示收货人地址的处理. ||
 */
public final class ReceiverDetailResultHandler implements ActivityResultListener {

	private WeShopReceiverAddressDetailView view;
	
	public ReceiverDetailResultHandler(WeShopReceiverAddressDetailView detailView) {
		view = detailView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10001) {
			// Other codes are ignored; this path expects a ReceiverInfo extra in data.
			ReceiverInfo info = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
			WeShopReceiverAddressDetailView.setReceiverInfo(view, info);
			
			// 省 市 区 详细地址, 详细地址中可能含有空格
			String str[] = info.fullAddress.split(" ", 4);
			// Needs at least three spaces in fullAddress; for example, "P C D 12 Road" gives P, C,
			// D and "12 Road".
			WeShopReceiverAddressDetailView.getProvinceText(view).setText(str[0]);
			WeShopReceiverAddressDetailView.getCityText(view).setText(str[1]);
			WeShopReceiverAddressDetailView.getDistrictText(view).setText(str[2]);
			WeShopReceiverAddressDetailView.getAddressText(view).setText(str[3]);
			WeShopReceiverAddressDetailView.getNameText(view).setText(info.receiverName);
			WeShopReceiverAddressDetailView.getMobileText(view).setText(info.mobileNumber);
			WeShopReceiverAddressDetailView.getPostCodeText(view).setText(info.postCode);
		}
	}
}

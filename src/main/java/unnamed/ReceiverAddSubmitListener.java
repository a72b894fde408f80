/*
 * Validates the add or edit address form. When the form is valid, it copies the fields into the
 * view's ReceiverInfo and submits it on a worker thread through SubmitReceiverTask. Checks run in
 * a fixed order: region ids, address, name, mobile, then postcode. The first failure shows a toast
 * and stops, so fields checked before it are already written to ReceiverInfo.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2766255.view.WeShopReceiverAddressAddView;

public final class ReceiverAddSubmitListener implements View.OnClickListener {
	
    /**
     * Read by SubmitReceiverTask, ShowHttpResultTask and ShowLocalResultTask through their parent
     * reference.
     */
    final WeShopReceiverAddressAddView addView;
    
    public ReceiverAddSubmitListener(WeShopReceiverAddressAddView view) {
        addView = view;
    }
    
    @Override
    public final void onClick(View view) {
    	
        /**
         * 选择了有效的省/市/区.  ||
         */
        if (WeShopReceiverAddressAddView.getReceiverInfo(addView).provinceId != 0
        		&& WeShopReceiverAddressAddView.getReceiverInfo(addView).cityId != 0
        		&& WeShopReceiverAddressAddView.getReceiverInfo(addView).districtId != 0) {
        	
        	/**
        	 * 填写了详细地址. ||
        	 */
        	if (WeShopReceiverAddressAddView.getAddressEdit(addView).getText().length() == 0) {
        		// Only empty text fails; whitespace-only text has a nonzero length and passes.
        		Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView), R.string.receiver_address_empty, Toast.LENGTH_SHORT).show();
        		return;
        	}
        	else {
        		WeShopReceiverAddressAddView.getReceiverInfo(addView).address = WeShopReceiverAddressAddView.getAddressEdit(addView).getText().toString();
        	}
        	
        	/**
        	 * 填写了收货人姓名. ||
        	 */
        	if (WeShopReceiverAddressAddView.getNameEdit(addView).getText().length() == 0) {
        		Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView), R.string.receiver_name_empty, Toast.LENGTH_SHORT).show();
        		return;
        	}
        	else {
        		WeShopReceiverAddressAddView.getReceiverInfo(addView).receiverName = WeShopReceiverAddressAddView.getNameEdit(addView).getText().toString();
        	}
        	
        	/**
        	 * 填写了手机号码.   ||
        	 */
        	if (WeShopReceiverAddressAddView.getMobileEdit(addView).getText().length() == 0) {
        		Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView), R.string.receiver_mobile_empty, Toast.LENGTH_SHORT).show();
        		return;
        	}
        	else {
        		WeShopReceiverAddressAddView.getReceiverInfo(addView).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(addView).getText().toString();
        	}
        	
        	/**
        	 * 填写了邮编.  ||
        	 */
        	if (WeShopReceiverAddressAddView.getPostCodeEdit(addView).getText().length() == 0) {
        		Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView), R.string.receiver_postcode_empty, Toast.LENGTH_SHORT).show();
        		return;
        	}
        	else {
        		WeShopReceiverAddressAddView.getReceiverInfo(addView).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(addView).getText().toString();
        	}
        	
        	// Single spaces join the parts, for example "P C D 12 Road".
        	// ReceiverDetailResultHandler splits this back with a limit of four, so spaces inside
        	// the detail address survive.
        	WeShopReceiverAddressAddView.getReceiverInfo(addView).fullAddress = WeShopReceiverAddressAddView.getProvinceText(addView).getText() + " " + 
        		WeShopReceiverAddressAddView.getCityText(addView).getText() + " " + WeShopReceiverAddressAddView.getDistrictText(addView).getText() + 
        		" " + WeShopReceiverAddressAddView.getReceiverInfo(addView).address;
        	// The default flag comes from the checkbox state at submit time.
        	WeShopReceiverAddressAddView.getReceiverInfo(addView).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(addView);
        	
        	// SubmitReceiverTask dismisses this dialog when the request ends, whether it succeeds,
        	// fails or throws.
        	addView.progressDialog.show();
        	Thread work = new Thread(new SubmitReceiverTask(this));
        	work.start();
        }
        
        /**
         * 选择地区错误.  ||
         */
        else {
        	// A region id of 0 for the province, city or district means no valid region was
        	// chosen.
        	Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView), R.string.receiver_place_error, Toast.LENGTH_SHORT).show();
        	return;
        }
    }
}

/*
 * Fetches the city list on a background thread for the address form and branches three ways: a
 * failed status posts CityListErrorTask, a result with cities opens BaseActivity carrying that
 * result, and one without cities posts CityListEmptyTask. The progress dialog shown by
 * AddressAddClickListener is dismissed after any branch and also on an exception.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.WeShopReceiverAddressAddView;

final class CityListLoader implements Runnable {
	final AddressAddClickListener owner;
	
	CityListLoader(AddressAddClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try {
			CityListResult result = ApiClient.getCityList(WeShopReceiverAddressAddView.getActivity(this.owner.view), 1);
			if (!result.status.success) {
				WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new CityListErrorTask(this, result));
				
			} else if (result.hasCities) {
				Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.owner.view), BaseActivity.class);
				Bundle bundle = new Bundle();									
				bundle.putSerializable("cityListInfo", result);
				bundle.putInt("level", 0);
				intent.putExtras(bundle);
				ActionItem2 item = new ActionItem2();
				item.actionType = ActionDispatcher.TYPE_CITY;
				intent.putExtra("ActionItem", item);
				// Request code 60234 is the one ActivityResultListener3 reacts to when this
				// activity returns.
				WeShopReceiverAddressAddView.getActivity(this.owner.view).startActivityForResult(intent, 60234);
					
			} else {
				WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new CityListEmptyTask(this));
			}
			this.owner.view.progressDialog.dismiss();
		} catch (Exception e) {
			this.owner.view.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}

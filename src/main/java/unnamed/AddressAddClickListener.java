/*
 * Shows the address view's progress dialog and starts CityListLoader on a new thread, which
 * dismisses the dialog however the fetch ends.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;
	
	public AddressAddClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		this.view.progressDialog.show();
		new Thread(new CityListLoader(this)).start();
	}
}

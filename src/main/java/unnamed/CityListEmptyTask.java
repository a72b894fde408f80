/*
 * When run, opens a dialog over the activity of the loader's owner's address-add view. It is
 * titled with the app's name, shows the city page error text, and has one close button handled by
 * EmptyDialogClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeShopReceiverAddressAddView;

/** Tells that there are no places to pick. */
final class CityListEmptyTask implements Runnable {
	private final CityListLoader loader;

	CityListEmptyTask(CityListLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(WeShopReceiverAddressAddView.getActivity(loader.owner.view)).setTitle(R.string.app_name)
				.setMessage(R.string.city_page_error)
				.setNeutralButton(R.string.close, new EmptyDialogClickListener(loader.owner.view)).show();
	}
}

/*
 * When run, opens a dialog over the activity of the loader's owner's address-add view. The message
 * comes from the result's status, so the server's own text says what failed, and the one close
 * button uses EmptyDialogClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeShopReceiverAddressAddView;

/** Shows why the places could not be had. */
final class CityListErrorTask implements Runnable {
	private final CityListLoader loader;
	private final CityListResult result;

	CityListErrorTask(CityListLoader loader, CityListResult result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(WeShopReceiverAddressAddView.getActivity(loader.owner.view)).setTitle(R.string.app_name)
				.setMessage(result.status.message)
				.setNeutralButton(R.string.close, new EmptyDialogClickListener(loader.owner.view)).show();
	}
}

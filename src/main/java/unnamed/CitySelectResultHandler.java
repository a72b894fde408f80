package unnamed;

import android.content.Intent;

import cn.zhui.client2766255.view.WeShopSelectCityView;

/**
 * Passes a finished city choice back up one level, or closes when the child only returned.
 */
public final class CitySelectResultHandler implements ActivityResultListener {

	private WeShopSelectCityView view;
	
	public CitySelectResultHandler(WeShopSelectCityView cityView) {
		view = cityView;
	}
	
	/**
	 * 选完城市的回调.  ||
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10000) {
			// The child's data is forwarded unchanged, so the chosen cities reach the first
			// caller.
			WeShopSelectCityView.getActivity(view).setResult(10000, data);
			WeShopSelectCityView.getActivity(view).finish();
		}
		else if (requestCode == 60234 && resultCode == 10001) {
			WeShopSelectCityView.getActivity(view).finish();
		}
	}
}

package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * Loads the child cities of the tapped entry and, when there are any, opens a new picker level;
 * otherwise shows an error dialog.
 */
final class CityPickRunnable implements Runnable {

    CityPickRunnable(CityClickListener state) {
        this.state = state;
    }

    @Override
    public final void run() {

        try {
            CityListResult cityList = ApiClient.getCityList(WeShopSelectCityView.a(state.adapter.selectCityView), ((CityItem)state.adapter.cities.get(state.position)).id);
            if (!cityList.result.success) {
                new AlertDialog
                        .Builder(WeShopSelectCityView.a(state.adapter.selectCityView))
                        .setIcon(R.drawable.chat2_sysbubble_left)//图标
                        .setTitle(R.string.app_name)
                        .setMessage(cityList.result.message)
                        .setNeutralButton(R.string.close, new CityErrorCloseListener(this))
                        .show();
            }
            else {
                if (cityList.hasSubCities) {
                    // The tapped city is appended only for the duration of building the extras and
                    // is removed again below, so this view's own path is unchanged after the new
                    // level opens.
                    WeShopSelectCityView.d(state.adapter.selectCityView).add(state.adapter.cities.get(state.position));
                    Intent intent = new Intent(WeShopSelectCityView.a(state.adapter.selectCityView), BaseActivity.class);
                    Bundle b = new Bundle();
                    // The path so far is prepended, so the next level's list starts with the
                    // ancestor cities before its own children.
                    cityList.cities.addAll(0, WeShopSelectCityView.d(state.adapter.selectCityView));
                    b.putSerializable("cityListInfo", cityList);
                    b.putInt("level", WeShopSelectCityView.b(state.adapter.selectCityView)+1);
                    // A clone is passed so that removing the last element below does not alter
                    // what the next level receives.
                    b.putParcelableArrayList("preCity", (ArrayList<? extends Parcelable>) WeShopSelectCityView.d(state.adapter.selectCityView).clone());
                    WeShopSelectCityView.d(state.adapter.selectCityView).remove(WeShopSelectCityView.d(state.adapter.selectCityView).size() - 1);
                    intent.putExtras(b);
                    ActionItem2 ai = new ActionItem2();
                    ai.actionType = 200005;
                    intent.putExtra("ActionItem", ai);
                    WeShopSelectCityView.a(state.adapter.selectCityView).startActivityForResult(intent, 60234);
                }
                else {
                    new AlertDialog.Builder(WeShopSelectCityView.a(state.adapter.selectCityView))
                            .setIcon(R.drawable.chat2_sysbubble_left)//图标
                            .setTitle(R.string.app_name)
                            .setMessage(R.string.city_page_error)
                            .setNeutralButton(R.string.close, new CityEmptyCloseListener(this))
                            .show();
                }
            }
            // The loading dialog is dismissed on every path, including after an error dialog is
            // shown.
            WeShopSelectCityView.c(state.adapter.selectCityView).dismiss();
        }
        catch (Exception e) {
            WeShopSelectCityView.c(state.adapter.selectCityView).dismiss();
            e.printStackTrace();
        }
    }

    private CityClickListener state;
}

/*
 * Runs off the UI thread to fetch the child cities of the city tapped in the select-city list. A
 * failed status shows an alert with the server message, and an empty result shows a fixed error
 * alert; both are posted to the UI thread. When children exist, the tapped city is pushed onto the
 * view's chain of earlier picks and the chain is copied into the extras of a new screen one level
 * deeper. The chain is then popped again, so the current view keeps its own chain. The progress
 * dialog is dismissed on the success path and in the catch.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityPickRunnable implements Runnable {

    CityPickRunnable(CityClickListener state) {
        this.state = state;
    }

    @Override
    public final void run() {

        try {
            // The position saved in the click state picks the tapped CityItem, and its id is the
            // parent for the request.
            final CityListResult cityList = ApiClient.getCityList(WeShopSelectCityView.getActivity(state.adapter.selectView), ((CityItem)state.adapter.cities.get(state.position)).id);
            if (!cityList.status.success) {
                // Dialogs are built on the UI thread, so the alert is wrapped in runOnUiThread.
                WeShopSelectCityView.getActivity(state.adapter.selectView).runOnUiThread(new Runnable() { public void run() {
                new AlertDialog
                        .Builder(WeShopSelectCityView.getActivity(state.adapter.selectView))
                        .setIcon(R.drawable.chat2_sysbubble_left)//图标
                        .setTitle(R.string.app_name)
                        .setMessage(cityList.status.message)
                        .setNeutralButton(R.string.close, new CityErrorCloseListener(CityPickRunnable.this))
                        .show();
                } });
            }
            else {
                // A success with hasCities false means there is nothing to drill into, so the
                // fixed city_page_error message is shown.
                if (cityList.hasCities) {
                    WeShopSelectCityView.getPreCities(state.adapter.selectView).add(state.adapter.cities.get(state.position));
                    Intent intent = new Intent(WeShopSelectCityView.getActivity(state.adapter.selectView), BaseActivity.class);
                    Bundle b = new Bundle();
                    // The chain, now ending with the tapped city, is put in front of the returned
                    // children. For example, chain [A] plus tapped B and children [C, D] gives [A,
                    // B, C, D].
                    cityList.cities.addAll(0, WeShopSelectCityView.getPreCities(state.adapter.selectView));
                    b.putSerializable("cityListInfo", cityList);
                    // The new screen's level is one more than this view's level.
                    b.putInt("level", WeShopSelectCityView.getLevel(state.adapter.selectView)+1);
                    // A clone goes into the bundle, so the removal on the next line does not
                    // change the list handed to the new screen.
                    b.putParcelableArrayList("preCity", (ArrayList<? extends Parcelable>) WeShopSelectCityView.getPreCities(state.adapter.selectView).clone());
                    // Undoes the push above by dropping the last element, which turns [A, B] back
                    // into [A].
                    WeShopSelectCityView.getPreCities(state.adapter.selectView).remove(WeShopSelectCityView.getPreCities(state.adapter.selectView).size() - 1);
                    intent.putExtras(b);
                    ActionItem2 ai = new ActionItem2();
                    ai.actionType = ActionDispatcher.TYPE_CITY;
                    intent.putExtra("ActionItem", ai);
                    // Started for a result with request code 60234, the same code the other
                    // launches in this package use.
                    WeShopSelectCityView.getActivity(state.adapter.selectView).startActivityForResult(intent, 60234);
                }
                else {
                    WeShopSelectCityView.getActivity(state.adapter.selectView).runOnUiThread(new Runnable() { public void run() {
                    new AlertDialog.Builder(WeShopSelectCityView.getActivity(state.adapter.selectView))
                            .setIcon(R.drawable.chat2_sysbubble_left)//图标
                            .setTitle(R.string.app_name)
                            .setMessage(R.string.city_page_error)
                            .setNeutralButton(R.string.close, new CityEmptyCloseListener(CityPickRunnable.this))
                            .show();
                    } });
                }
            }
            // Also dismissed in the catch below, so the spinner is cleared whether the request
            // succeeds, fails or throws.
            WeShopSelectCityView.getProgressDialog(state.adapter.selectView).dismiss();
        }
        catch (Exception e) {
            WeShopSelectCityView.getProgressDialog(state.adapter.selectView).dismiss();
            e.printStackTrace();
        }
    }

    private CityClickListener state;
}

/*
 * A list that shows one level of a place picker. init must run before anything else reads this
 * view. It stores the screen, the level and the places already picked, fills the list through an
 * adapter over the loaded places, and registers a result listener with the screen. The adapter and
 * the result handler receive this view, and the static getters expose that stored state.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.CityItem;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.CitySelectResultHandler;
import unnamed.LoadingDialog;

/**
 * One level of the place picker: the places already picked head the list, then the places under
 * them; a district ends the pick.
 */
public class WeShopSelectCityView extends ListView {
	private BaseActivity activity;
	private int level;
	private ArrayList<CityItem> preCities;
	private LoadingDialog progressDialog;

	public WeShopSelectCityView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, CityListResult cities, int level, ArrayList<CityItem> preCities) {
		this.activity = activity;
		this.level = level;
		// A null list of picked places is replaced by an empty one, so getPreCities never returns
		// null.
		this.preCities = preCities != null ? preCities : new ArrayList<CityItem>();
		progressDialog = LoadingDialog.create(activity);
		// The adapter gets this view, the screen and the loaded places; cities must not be null.
		setAdapter(new CityListAdapter(this, activity, cities.cities));
		// The handler is added to the screen on each call, so calling init twice registers two
		// listeners.
		activity.addActivityResultListener(new CitySelectResultHandler(this));
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static ArrayList getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}

	public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}
}

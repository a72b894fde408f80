/*
 * Shows the options menu as a list laid out by OptionListLayout. loadMenu fills listView with one
 * MenuItem2 per kept title, each numbered by its position from 1. Two intent extras can drop rows.
 * A loading dialog is made in onCreate and handed out through getLoadingDialog.
 */
package cn.zhui.client2766255;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.MenuItem2;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options menu: home, settings, update check, notices, account (unless hidden), share and
 * about.
 */
public class OptionListActivity extends Activity {
	public final Handler handler = new Handler();
	public ListView listView;
	/** Opened from the shop's user info, which has its own settings: the rows skip settings. */
	public boolean fromUserInfo;
	public boolean altIconOrder;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		altIconOrder = fromUserInfo;
		loadingDialog = LoadingDialog.create(this);
		setContentView(new OptionListLayout(this, this));
	}

	public static void loadMenu(OptionListActivity activity) {
		ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();
		int[] titles = {R.string.menu_home, R.string.settings, R.string.check_update, R.string.check_notices,
				R.string.Main_accounthead, R.string.share, R.string.about};
		// type is the 1-based position in titles and does not shift when a row is skipped, so 5
		// always means the account row. Type 2, settings, is dropped when the menu is opened from
		// user info. Type 5 is dropped by the "HideAccount" extra.
		for (int type = 1; type <= titles.length; type++) {
			boolean skipped = (type == 2 && activity.fromUserInfo)
					|| (type == 5 && activity.getIntent().getBooleanExtra("HideAccount", false));
			if (!skipped) {
				items.add(new MenuItem2(activity, activity.getString(titles[type - 1]), type));
			}
		}
		// Needs listView already assigned, because this class never sets it and it is null until
		// something does.
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	public static LoadingDialog getLoadingDialog(OptionListActivity activity) {
		return activity.loadingDialog;
	}
}

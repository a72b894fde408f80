package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.CheckNewService;
import cn.zhui.client2766255.R;
import cn.zhui.push.TuisongService;

/** The options' notices row: the background check of the configured mode looks for new notices now. */
final class CheckUpdateClickListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	CheckUpdateClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The mode is read from the app's strings; only an exact "http" picks CheckNewService,
		// anything else TuisongService.
		boolean http = adapter.activity.getString(R.string.push_mode).equals("http");
		adapter.activity.startService(new Intent(adapter.activity, http ? CheckNewService.class : TuisongService.class));
	}
}

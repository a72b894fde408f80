/*
 * Builds a URL action for the site's base address, titled with the app name, and starts
 * ShareActivity with the action under "ActionItem" and its title under "Title".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.ShareActivity;

/** The options' share row: shares the app's site. */
final class OptionShareClickListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	OptionShareClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		ActionItem2 site = new ActionItem2(new UrlTarget(ApiConfig.getBaseUrl(adapter.activity, "")));
		// The title is set before the extras are added, so both extras carry it.
		site.title = adapter.activity.getString(R.string.app_name);
		adapter.activity.startActivity(new Intent(adapter.activity, ShareActivity.class)
				.putExtra("ActionItem", site).putExtra("Title", site.title));
	}
}

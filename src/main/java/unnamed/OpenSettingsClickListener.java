/*
 * Click handler for the settings row of the options menu; it opens LocalSettingsActivity from the
 * adapter's OptionListActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.LocalSettingsActivity;

/**
 * 设置
 */

final class OpenSettingsClickListener implements View.OnClickListener
{
	private OptionListAdapter adapter;

	OpenSettingsClickListener(OptionListAdapter adapter)
	{
		super();
        this.adapter = adapter;
	}

	public final void onClick(View view)
	{
        Intent intent = new Intent(this.adapter.activity, LocalSettingsActivity.class);
        adapter.activity.startActivity(intent);    
	}
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.zhui.client2766255.BaseActivity;

/** A list's adapter whose rows come from getItemView; a row that it leaves out shows empty. */
public abstract class BaseItemAdapter extends BaseAdapter {
	private final BaseActivity activity;

	public BaseItemAdapter(BaseActivity activity, ListAdapterConfig config, List list) {
		this.activity = activity;
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = getItemView(position, convertView, parent);
		// A null row becomes an empty View, since a list cannot show null from getView.
		return row != null ? row : new View(activity);
	}
}

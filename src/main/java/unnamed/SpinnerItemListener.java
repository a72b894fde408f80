package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.ActionView;

import java.util.ArrayList;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
	private FormField formField;
	private FormField optionField;
	final ActionView actionView;

	public SpinnerItemListener(ActionView actionView, FormField formField,
			FormField optionField) {
		this.actionView = actionView;
		this.formField = formField;
		this.optionField = optionField;
	}

	@Override
	public final void onItemSelected(AdapterView parent,
			View itemView, int position, long id) {
		try {
			BaseActivity activity = ActionView.getActivity(this.actionView);
			String zoneId = Integer
					.toString(ActionView.getActionItem(this.actionView).zid);
			int i = ActionView.getActionItem(this.actionView).actionId;
			String actionId = Integer.toString(i);
			String catalogId = this.formField.entry.catalogId;
			String cataValue = ((CatalogTag) this.optionField.options.get(position)).value;
			String sourceId = ActionView.getActionItem(this.actionView).sourceId;
			String target = ActionView.getActionItem(this.actionView).extra;
			ActionItem2 actionItem = ActionView.getActionItem(this.actionView);
			String url = ApiConfig.getBaseUrl(activity, actionItem.host)
					+ "/action/Catalog." + ApiConfig.extension + "?ActionID="
					+ actionId + "&ZID=" + zoneId + "&CataLogID=" + catalogId
					+ ApiConfig.getCommonParams(activity);
			if (sourceId != null)
				url += "&SourceID=" + sourceId;
			if (cataValue != null)
				url += "&CataValue=" + cataValue;
			if (target != null)
				url += target;

			ResponseResult responseResult = new ResponseResult(HttpClient.request(
					activity, url, actionItem.timeout, actionItem.timeout >= 0, false));
			if (responseResult.status.success) {
				if (this.formField.view instanceof Spinner) {
					Spinner view = (Spinner) this.formField.view;
					int j = responseResult.items.size();
					this.formField.options.clear();
					ArrayList<String> arrayList = new ArrayList();

					for (i = 0; i < j; ++i) {
						this.formField.options.add(responseResult.items.get(i));
						CatalogTag catalogTag = (CatalogTag) responseResult.items.get(i);
						arrayList.add(catalogTag.label);
					}

					ArrayAdapter arrayAdapter;
					arrayAdapter = new ArrayAdapter(ActionView.getActivity(this.actionView),
							R.layout.simple_spinner, arrayList.toArray(new String[0]));

					arrayAdapter.setDropDownViewResource(R.layout.simple_spinner);
					view.setAdapter(arrayAdapter);
				}
			} else {
				String message = responseResult.status.message;
				this.actionView.handler
						.post(new ShowMessageRunnable(this, message));
				return;
			}
		} catch (Exception ex) {
			this.actionView.handler
					.post(new ShowErrorRunnable(this, ex));
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}

}

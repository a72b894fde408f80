/*
 * When an item is picked in one spinner, fetches a dependent catalog and refills another field's
 * spinner. The selected option of optionField gives the catalog value, and formField gives the
 * catalog id and receives the new options. The request runs on a new thread. Options, new items,
 * server messages and errors are all passed to the view through actionView.handler.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.ActionView;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
	/**
	 * This field's catalog is requested, and its options list and spinner are replaced.
	 */
	private FormField formField;
	/**
	 * This field's options list is indexed by the selected position to get the catalog value.
	 */
	private FormField optionField;
	/**
	 * Package-visible so ShowMessageRunnable and ShowErrorRunnable can reach the view's activity.
	 */
	final ActionView actionView;

	public SpinnerItemListener(ActionView actionView, FormField formField,
			FormField optionField) {
		this.actionView = actionView;
		this.formField = formField;
		this.optionField = optionField;
	}

	@Override
	public final void onItemSelected(AdapterView parent,
			View itemView, final int position, long id) {
		// The catalog is fetched off the UI thread, and the spinner is refilled on the view's handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
		try {
			BaseActivity activity = ActionView.getActivity(SpinnerItemListener.this.actionView);
			String zoneId = Integer
					.toString(ActionView.getActionItem(SpinnerItemListener.this.actionView).zid);
			int i = ActionView.getActionItem(SpinnerItemListener.this.actionView).actionId;
			String actionId = Integer.toString(i);
			String catalogId = SpinnerItemListener.this.formField.entry.catalogId;
			// position must lie within optionField.options. An index out of range throws, and the
			// catch shows the error as a toast.
			String cataValue = SpinnerItemListener.this.optionField.options.get(position).value;
			String sourceId = ActionView.getActionItem(SpinnerItemListener.this.actionView).sourceId;
			String target = ActionView.getActionItem(SpinnerItemListener.this.actionView).extra;
			ActionItem2 actionItem = ActionView.getActionItem(SpinnerItemListener.this.actionView);
			// Example: actionId 5, zid 2 and catalog id "c" give
			// ".../action/Catalog.<ext>?ActionID=5&ZID=2&CataLogID=c" plus the common parameters.
			// SourceID, an encoded CataValue and the raw extra string are appended only when they
			// are non-null.
			String url = ApiConfig.getBaseUrl(activity, actionItem.host)
					+ "/action/Catalog." + ApiConfig.extension + "?ActionID="
					+ actionId + "&ZID=" + zoneId + "&CataLogID=" + URLEncoder.encode(catalogId)
					+ ApiConfig.getCommonParams(activity);
			if (sourceId != null)
				url += "&SourceID=" + sourceId;
			if (cataValue != null)
				url += "&CataValue=" + URLEncoder.encode(cataValue);
			if (target != null)
				url += target;

			// The item's timeout is passed on, together with a flag that is true when that timeout
			// is zero or more.
			final ResponseResult responseResult = new ResponseResult(HttpClient.request(
					activity, url, actionItem.timeout, actionItem.timeout >= 0, false));
			if (responseResult.status.success) {
				SpinnerItemListener.this.actionView.handler.post(new Runnable() {
					@Override
					public void run() {
				// If formField's view is not a Spinner, a successful response changes nothing.
				if (SpinnerItemListener.this.formField.view instanceof Spinner) {
					Spinner view = (Spinner) SpinnerItemListener.this.formField.view;
					int j = responseResult.items.size();
					// The options are rebuilt from the response items in order, so each adapter
					// position matches its index in formField.options. BundleFiller reports the
					// spinner by that position.
					SpinnerItemListener.this.formField.options.clear();
					ArrayList<String> arrayList = new ArrayList();

					for (int i = 0; i < j; ++i) {
						SpinnerItemListener.this.formField.options.add(responseResult.items.get(i));
						CatalogTag catalogTag = responseResult.items.get(i);
						arrayList.add(catalogTag.label);
					}

					ArrayAdapter arrayAdapter;
					arrayAdapter = new ArrayAdapter(ActionView.getActivity(SpinnerItemListener.this.actionView),
							R.layout.simple_spinner, arrayList.toArray(new String[0]));

					// The same layout is used for the closed spinner and for its dropdown.
					arrayAdapter.setDropDownViewResource(R.layout.simple_spinner);
					view.setAdapter(arrayAdapter);
				}
					}
				});
			} else {
				String message = responseResult.status.message;
				SpinnerItemListener.this.actionView.handler
						.post(new ShowMessageRunnable(SpinnerItemListener.this, message));
				// Returning here just ends the worker thread after the message is posted.
				return;
			}
		} catch (Exception ex) {
			// Any exception, including a network or parsing failure, is shown as a toast through
			// ShowErrorRunnable.
			SpinnerItemListener.this.actionView.handler
					.post(new ShowErrorRunnable(SpinnerItemListener.this, ex));
		}
			}
		}).start();
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}

}

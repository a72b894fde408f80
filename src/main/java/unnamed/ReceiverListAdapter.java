/*
 * Shows the saved receiver addresses of the management view, one row per ReceiverInfo, with a
 * default mark, the full address and the name. Count and items are read from the view's receiver
 * list on every call rather than copied. Each bind attaches fresh select and edit listeners that
 * carry the row position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.WeShopReceiverAddressMgtView;

/**
 * 已有地址列表显示的内部类. ||
 */
public final class ReceiverListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	
	final WeShopReceiverAddressMgtView mgtView;
	/**
	 * Package-visible so the row listeners can start activities and set results on it.
	 */
	BaseActivity activity;
	
	public ReceiverListAdapter(WeShopReceiverAddressMgtView addressMgtView, BaseActivity baseActivity) {
		super();
		mgtView = addressMgtView;
		activity = baseActivity;
		inflater = LayoutInflater.from(baseActivity);
	}

	@Override
	public final int getCount() {
		// The list is read on each call, so replacing it in the view changes the next count.
		return WeShopReceiverAddressMgtView.getReceiverList(mgtView).receivers.size();
	}

	@Override
	public final Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getReceiverList(mgtView).receivers.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 界面布局处理. ||
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiverViewHolder holder;
		// Only a null convertView is inflated; a recycled one is assumed to carry a
		// ReceiverViewHolder tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.receiver_row, null);
			holder = new ReceiverViewHolder(mgtView);
			holder.selectButton = (TextView) convertView.findViewById(R.id.txtSelect);
			holder.editButton = (TextView) convertView.findViewById(R.id.txtEdit);
			holder.addressView = (TextView) convertView.findViewById(R.id.txtAddress);
			holder.nameView = (TextView) convertView.findViewById(R.id.txtReceiver);
			holder.defaultMark = (TextView) convertView.findViewById(R.id.txtDefault);
			convertView.setTag(holder);
		}
		else {
			holder = (ReceiverViewHolder)convertView.getTag();
		}
		
		ReceiverInfo info = WeShopReceiverAddressMgtView.getReceiverList(mgtView).receivers.get(position);
		if (info.isDefault) {
			// A hidden mark takes up no space.
			holder.defaultMark.setVisibility(View.VISIBLE);
		}
		else {
			holder.defaultMark.setVisibility(View.GONE);
		}
			
		holder.addressView.setText(info.fullAddress);
		holder.nameView.setText(info.receiverName);
		// Rebuilt on each bind so a recycled row never keeps an old position.
		holder.selectButton.setOnClickListener(new ReceiverSelectClickListener(this, position));
		holder.editButton.setOnClickListener(new ReceiverEditClickListener(this, position));
		return convertView;
	}
}

/*
 * Holds the text views of one address row so that ReceiverListAdapter finds them once per inflated
 * row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2766255.view.WeShopReceiverAddressMgtView;

public final class ReceiverViewHolder {
	
	/**
	 * 选择按钮. ||
	 */
	TextView selectButton;
	
	/**
	 * 编辑按钮. ||
	 */
	TextView editButton;
	
	/**
	 * 收货人姓名. ||
	 */
	TextView nameView;
	
	/**
	 * 快递地址. ||
	 */
	TextView addressView;
	
	/**
	 * 默认地址标记. ||
	 */
	TextView defaultMark;
	
	ReceiverViewHolder(WeShopReceiverAddressMgtView view) {
	}
}

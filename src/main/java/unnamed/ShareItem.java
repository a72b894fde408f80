/*
 * One share entry: an icon resource, a label, and the type number that ShareTask sends as
 * sharetype.
 */
package unnamed;

import cn.zhui.client2766255.ShareActivity;

public final class ShareItem {
	Integer iconRes;
	String label;
	int shareType;
	
	public ShareItem(ShareActivity shareActivity, Integer iconRes, String label, int shareType) {
		this.iconRes = iconRes;
		this.label = label;
		this.shareType = shareType;
	}
}

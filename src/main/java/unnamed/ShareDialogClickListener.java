/*
 * Dialog button handler whose constructor and click both do nothing; the activity argument is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.ShareActivity;

public final class ShareDialogClickListener implements DialogInterface.OnClickListener {
	
	public ShareDialogClickListener(ShareActivity shareActivity) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}

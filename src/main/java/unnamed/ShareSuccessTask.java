/*
 * Posted when the share server answers without success; it shows the status message of the form
 * result that ShareTask stored on the activity.
 */
package unnamed;

import cn.zhui.client2766255.ShareActivity;

final class ShareSuccessTask implements Runnable {
private ShareTask owner;
	
	ShareSuccessTask(ShareTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ShareActivity.showMessage(owner.parent.activity, owner.parent.activity, ShareActivity.getFormResult(owner.parent.activity).status.message);
	}
}

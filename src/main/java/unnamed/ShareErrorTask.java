/*
 * Posted to the UI thread after a share request throws; it shows the exception's message through
 * ShareActivity.showMessage.
 */
package unnamed;

import cn.zhui.client2766255.ShareActivity;

final class ShareErrorTask implements Runnable {
	private ShareTask owner;
	private Exception e;
	
	ShareErrorTask(ShareTask owner, Exception e) {
		this.owner = owner;
		this.e = e;
	}

	@Override
	public final void run() {
		ShareActivity.showMessage(owner.parent.activity, owner.parent.activity, e.getMessage());
	}
}

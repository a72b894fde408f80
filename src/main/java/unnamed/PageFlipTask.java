/*
 * Timer task that on each run sends message 1 to the page layout's flipHandler, so the flip runs
 * on that handler's thread instead of the timer thread.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client2766255.component.ModulePageLayout;

import java.util.TimerTask;

public final class PageFlipTask extends TimerTask {
	private ModulePageLayout pageLayout;

	public PageFlipTask(ModulePageLayout pageLayout) {
		this.pageLayout = pageLayout;
	}

	public final void run() {
		Message message = new Message();
		message.what = 1;
		pageLayout.flipHandler.sendMessage(message);
	}
}

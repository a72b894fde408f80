/*
 * Slides the header back in steps: doInBackground publishes one progress entry per step, sleeping
 * 10 ms between them, and onProgressUpdate moves the header by that step on the UI thread,
 * shortening the final step to the leftover distance. Each progress entry carries the total
 * distance, the signed step and the step number.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

public final class SlideAnimationTask extends AsyncTask {

	private WeShopPersonalCenterView view;
	
	
	SlideAnimationTask(WeShopPersonalCenterView view) {
		super();
		this.view = view;
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return slide((Integer[]) params);
	}
	
	@Override
	protected final void onProgressUpdate(Object[] progress) {
		Integer[] values = (Integer[]) progress;
		// For distance 95 and step -10, step 10 reaches 100, leaving -5, so the header moves -(10
		// - 5) = -5 rather than -10.
		int currentSpace = Math.abs(values[1]) * values[2];
		int remainingSpace = values[0] - currentSpace;
		int factor = 0;
		            //判断是来自顶部的距离(负值)或是底部的距离(正值) 
		factor += (values[1] < 0) ? (remainingSpace > 0 ? values[1] : -(Math.abs(values[1]) - Math.abs(remainingSpace))) : (remainingSpace > 0 ? values[1] : Math.abs(values[1]) - Math.abs(remainingSpace));
	    WeShopPersonalCenterView.moveHeader(this.view, factor);
	}
	
	@Override
	protected final void onPreExecute() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
	
	// Publishes one step of arg[1] every 10 ms until the distance arg[0] is covered
	private Void slide(Integer... arg) {
		int count = arg[0] / Math.abs(arg[1]);
		/** 不能整除时需要加1 */
		if (arg[0] % Math.abs(arg[1]) != 0) { 
			count++;
		}
		for (int i = 0; i < count; i++ ) {
			publishProgress(new Integer[]{arg[0], arg[1], i + 1});
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}

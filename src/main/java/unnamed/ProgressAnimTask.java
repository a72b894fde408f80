/*
 * Animates the user info progress bar in steps. The parameters are a total length and a signed
 * step size. Each tick, 10 ms apart, publishes the step number, and the UI thread grows the bar by
 * one step. The last step is shortened so the bar lands exactly on the total.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2766255.view.WeShopUserInfoView;

public final class ProgressAnimTask extends AsyncTask {

    public ProgressAnimTask(WeShopUserInfoView view) {
        userInfoView = view;
    }

    @Override
    protected final Object doInBackground(Object[] okayScrollLength) {
        return runProgress((Integer[]) okayScrollLength);
    }

    private Void runProgress(Integer... virtualItemCount) {
        // The step count is the ceiling of total divided by the step size; a total of 25 with a
        // step of 10 gives 3 ticks.
        int count = virtualItemCount[0] / Math.abs(virtualItemCount[1]);
        if (virtualItemCount[0] % Math.abs(virtualItemCount[1]) != 0) {
            count++;
        }
        for (int j = 0; j < count; j++) {
            publishProgress(new Integer[]{virtualItemCount[0], virtualItemCount[1], j + 1});
            try {
                Thread.sleep(10);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected final void onProgressUpdate(Object[] okayScrollLength) {
        Integer[] temp = (Integer[]) okayScrollLength;
        int remain = temp[0] - Math.abs(temp[1]) * temp[2];
        // remain is the total minus the step size times the tick number. On tick 3 of 25 by 10,
        // remain is -5, so the bar grows by 5, or by -5 for a step of -10. An exact fit gives
        // remain 0 and a full step.
        int finalStep = temp[1] < 0 ? (remain > 0 ? temp[1] : -(Math.abs(temp[1]) - Math.abs(remain))) : (remain > 0 ? temp[1] : Math.abs(temp[1]) - Math.abs(remain));
        WeShopUserInfoView.growProgressBar(userInfoView, finalStep);
    }

    @Override
    protected final void onPreExecute() {
        // Sets the calling thread's priority, which in onPreExecute is the UI thread; on Android,
        // lower values mean higher priority.
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    private WeShopUserInfoView userInfoView;
}

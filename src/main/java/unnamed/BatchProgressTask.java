/*
 * Moves a BaseActivity by a signed total distance in fixed steps, keeping the activity's animating
 * flag set from start to finish. The task is run with two Integers: the total and the signed step.
 * doInBackground publishes one update per step. onProgressUpdate turns each update into a moveBy
 * amount, and the last amount is cut down to what remains.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2766255.BaseActivity;

public final class BatchProgressTask extends AsyncTask {

    private BaseActivity activity;

    public BatchProgressTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] stuff) {
        Integer[] params = (Integer[]) stuff;
        int currentProgress = 0;
        // The step count is the total divided by the step's size, rounded up. For example, 250
        // with step -100 gives 2 remainder 50, so 3 steps. The step must not be zero.
        int progress = params[0]/Math.abs(params[1]);
        if (params[0]%Math.abs(params[1]) != 0) progress++;
        while (currentProgress < progress) {
            publishProgress(new Integer[] {
                params[0],
                params[1],
                currentProgress+1
            });
            currentProgress++;
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object arg) {
        Void result = (Void) arg;
        BaseActivity.setAnimating(this.activity, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Object[] stuff) {
        Integer[] values = (Integer[]) stuff;
        // For total 250 and step -100: updates 1 and 2 leave a positive remainder and move -100
        // each. Update 3 reaches 300, so totalLength is -50 and the move is -(100-50) = -50, for a
        // sum of -250.
        int currentProgress = Math.abs(values[1]) * values[2];
        int totalLength = values[0] - currentProgress;
        int toAdd = totalLength > 0 ? values[1] :
                values[1] < 0 ? -(Math.abs(values[1])-Math.abs(totalLength)) :
                Math.abs(values[1])-Math.abs(totalLength);
        BaseActivity.moveBy(activity, toAdd);
    }

    @Override
    protected final void onPreExecute() {
        BaseActivity.setAnimating(this.activity, true);
        // onPreExecute runs on the thread that calls execute, so this priority change applies to
        // that thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

}

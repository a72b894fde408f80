/*
 * Runs the countdown on the verification-code button. onPreExecute disables the button before the
 * worker starts. countDown runs on a worker thread and passes each remaining count to
 * publishProgress, and those counts reach onProgressUpdate on the UI thread. onPostExecute then
 * enables the button again and restores the send label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2766255.view.WeShopLoginView;

/**
 * 点击验证码倒计时
 */
public final class CountdownTask extends AsyncTask {
    private WeShopLoginView view;

    CountdownTask(WeShopLoginView weShopLoginView) {
        view = weShopLoginView;
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        return countDown((Integer[]) objects);
    }

    @Override
    protected final void onPostExecute(Object o) {
        WeShopLoginView.getCodeButton(view).setEnabled(true);
        WeShopLoginView.getCodeButton(view).setText(R.string.phone_send_code);
    }

    @Override
    protected final void onProgressUpdate(Object[] objects) {
        // The first element is the count published by countDown; each '#' in the resend string is
        // replaced by it, so a count of 42 puts 42 into the label.
        Integer[] diff = (Integer[]) objects;
        WeShopLoginView.getCodeButton(view).setText(WeShopLoginView.getActivity(view)
                                            .getString(R.string.phone_resend)
                                            .replace("#", String.valueOf(diff[0])));
    }

    @Override
    protected final void onPreExecute() {
        WeShopLoginView.getCodeButton(view).setEnabled(false);
    }

    private Void countDown(Integer... params) {
        // Counts from params[0] down to zero inclusive, so a start of 60 publishes 61 values over
        // about 61 seconds; an interrupted sleep is printed and the loop goes on.
        for (int i = params[0]; i >= 0; i--) {
            publishProgress(new Integer[] {i});
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}

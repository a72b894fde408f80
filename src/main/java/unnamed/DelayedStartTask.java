package unnamed;

import cn.zhui.client2766255.MyApplication;

/**
 * Clears the MyApplication pending flag through its static setter each time this Runnable is run.
 */
public final class DelayedStartTask implements Runnable {

    private MyApplication application;

    public DelayedStartTask(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        MyApplication.setPending(this.application, false);
    }
}

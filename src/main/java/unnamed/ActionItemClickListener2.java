/*
 * Turns a tap in a list dialog into an action. Items 0 to size-1 dispatch the matching action from
 * the page result. The item right after them restarts the page load on a new thread, unless retry
 * is disabled for this result.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2766255.view.WeiboDetailPageView;

public final class ActionItemClickListener2 implements DialogInterface.OnClickListener {

    public ActionItemClickListener2(WeiboDetailPageView view, PageResult result, Context context, CharSequence[] items) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        // With three actions, indexes 0, 1 and 2 dispatch actions, and index 3 is the retry entry.
        if (index < result.actions.size()) {
            ActionDispatcher.dispatch(context, result.actions.get(index), null);
        }
        else if (index == result.actions.size() && !result.retryDisabled) {
            new Thread(WeiboDetailPageView.getLoadRunnable(view)).start();
        }
        else {
            CharSequence[] items = this.items;
        }
    }

    private WeiboDetailPageView view;
    private PageResult result;
    private Context context;
    private CharSequence[] items;
}

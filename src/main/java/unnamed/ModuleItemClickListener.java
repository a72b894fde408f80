/*
 * Handles taps in a list dialog whose entries are the result's actions, followed by an optional
 * retry entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2766255.view.ModulePageView;

public final class ModuleItemClickListener implements DialogInterface.OnClickListener {
    private PageResult result;
    private Context c;
    private ModulePageView view;
    private CharSequence[] vs;

    public ModuleItemClickListener(ModulePageView view,PageResult result,Context c,CharSequence[] vs) {
    	this.view=view;
    	this.result=result;
    	this.c=c;
    	this.vs=vs;
    }

    @Override
    public final void onClick(DialogInterface dialog,int item) {
        // An index below the action count dispatches that action. An index equal to the count
        // retries unless retry is disabled. For example, with 3 actions, item 3 starts the view's
        // load task on a new thread.
        if (item<result.actions.size()) {
            ActionDispatcher.dispatch(c,result.actions.get(item),null);
        }else if(item==result.actions.size()&&!result.retryDisabled) {
                new Thread(ModulePageView.getLoadTask(view)).start();
        }else{
            CharSequence[] items = this.vs;
        }
    }
}

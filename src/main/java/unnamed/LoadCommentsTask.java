/*
 * Fetches the first 20 comments, or questions when the action's type is the questions type, on a
 * background thread, then on the UI thread either opens BaseActivity with the result and action
 * details as extras or embeds a comment list view into the given container. The constructor shows
 * a loading dialog at once and onPostExecute dismisses it on every path, so the task must be built
 * on the UI thread. Failures show a message through ActionDispatcher.showResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.LayoutRelative;
import cn.zhui.client2766255.view.WeShopCommentListView;

public final class LoadCommentsTask extends AsyncTask {
    @Override
    protected final Object doInBackground(final Object[] params) {
        return loadComments();
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (result != null) {
            // The result passed in is the same object as the result field, because loadComments
            // returns that field; the code below uses both.
            if (((CommentListResult) result).status.success) {
                // A negative mode embeds the list into the container instead of opening an activity
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("Comment", this.result);
                    this.intent.putExtra("ActionItem", this.action);
                    this.intent.putExtra("ZID", this.action.zid);
                    this.intent.putExtra("ActionID", this.action.actionId);
                    this.intent.putExtra("SourceID", this.action.sourceId);
                    this.intent.putExtra("ActionParam", this.action.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);

                    // Without keepHistory, no history flag keeps the comment screen off the back stack
                    // once left.
                    if (!action.keepHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    // Mode 0 starts the activity, mode 1 starts it for a result with request code
                    // 60234; any other non-negative mode builds the intent but starts nothing.
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    final WeShopCommentListView commentView = new WeShopCommentListView(
                            this.context);
                    commentView.setLayoutParams(this.layoutParams);
                    commentView.setData(((BaseActivity) this.context), this.action, this.result);
                    this.container.addView(commentView);
                }
            } else {
                // A fetch with a non-success status shows the status message together with the
                // status.
                ActionDispatcher.showResult((Activity) this.context, this.result.status.message,
                        this.result.status);
            }
        } else {
            // A null result means the fetch threw, which loadComments catches, or returned null;
            // the generic loading-failed string is shown with no status.
            ActionDispatcher.showResult((Activity) this.context,
                    this.context.getString(R.string.loading_failed),
                    null);
        }

        // Dismissed on every branch, matching the show in the constructor.
        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }

    public LoadCommentsTask(final Context context, final ActionItem2 action, final int mode,
            final InnerItem innerItem, final LayoutRelative container,
            final RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog opens at construction, before execute is called, so it stays visible for the
        // whole fetch.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    private Context context;

    private ActionItem2 action;

    private int mode;

    private InnerItem innerItem;

    private Intent intent;

    private CommentListResult result;

    private LoadingDialog progressDialog;

    private LayoutRelative container;

    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Runs on the background thread; exceptions are printed and swallowed, which leaves the field
     * null on failure so onPostExecute takes its failure branch.
     */
    private CommentListResult loadComments() {
        try {
            if (this.action.actionType == ActionDispatcher.TYPE_QUESTIONS) {
                this.result = ApiClient.loadQuestionList(this.context, this.action.actionParam, 1, 20);
            } else {
                this.result = ApiClient.fetchComments(this.context, this.action.actionParam, 1, 20);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return this.result;
    }
}

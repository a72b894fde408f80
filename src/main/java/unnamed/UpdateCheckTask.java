package unnamed;

import cn.zhui.client2766255.OptionListActivity;

/**
 * Background job that asks the server for update info and posts the outcome back through the
 * activity handler.
 */
final class UpdateCheckTask implements Runnable
{
    final UpdateTaskClickListener owner;
    
    UpdateCheckTask(UpdateTaskClickListener updatetaskclicklisterner)
    {
        super();
        owner = updatetaskclicklisterner;
    }

    public final void run()
    {
        try
        {
                OptionListActivity ctx = owner.adapter.activity;
                String s = ApiConfig.getBaseUrl(ctx, "");
                // Example: a base URL of B gives B/utility/Update.<pageExtension>?<common params>.
                String s1 = (new StringBuilder(String.valueOf(s))).append("/utility/Update.").append(ApiConfig.extension).append("?").append(ApiConfig.getCommonParams(ctx)).toString();
                UpdateInfo updateinfo = new UpdateInfo(HttpClient.request(ctx, s1, 0, true, true));
                // Only an ok status builds the update dialog text; any other status is passed on
                // with the whole info object.
                if (updateinfo.status.success)
                {
                    String s2 = (new StringBuilder(String.valueOf(owner.adapter.activity.getString(R.string.current_version)))).append("：").append(owner.adapter.activity.getString(R.string.app_version)).append("\n").append(owner.adapter.activity.getString(R.string.latest_version)).append("：").append(updateinfo.version).append("\n").append(owner.adapter.activity.getString(R.string.update_description)).append("：").append(updateinfo.description).toString();
                    String s3 = updateinfo.downloadUrl;
                    // Dialogs are posted to the handler rather than shown here, because run
                    // executes off the UI thread.
                    owner.adapter.activity.handler.post(new ShowUpdateDialogRunnable(this, s2, s3));
                } else
                {
                    owner.adapter.activity.handler.post(new ShowUpdateResultRunnable(this, updateinfo));
                }
        }
        catch (Exception exception)
        {
        	owner.adapter.activity.handler.post(new ShowUpdateErrorRunnable(this, exception));
        }
    }
}

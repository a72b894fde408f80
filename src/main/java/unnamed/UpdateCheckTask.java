/*
 * Runnable that requests update information from the server and reports every outcome by posting a
 * runnable to the activity's handler, rather than touching the UI directly.
 */
package unnamed;

import cn.zhui.client2766255.OptionListActivity;

final class UpdateCheckTask implements Runnable
{
    final UpdateTaskClickListener owner;
    
    UpdateCheckTask(UpdateTaskClickListener clickListener)
    {
        super();
        owner = clickListener;
    }

    public final void run()
    {
        try
        {
                OptionListActivity ctx = owner.adapter.activity;
                String baseUrl = ApiConfig.getBaseUrl(ctx, "");
                // The URL joins the configured base URL, the Update path with ApiConfig's
                // extension, and the common query parameters.
                String updateUrl = baseUrl + "/utility/Update." + ApiConfig.extension + "?" + ApiConfig.getCommonParams(ctx);
                UpdateInfo updateInfo = new UpdateInfo(HttpClient.request(ctx, updateUrl, 0, true, true));
                // On success, the handler receives a dialog runnable with the current version,
                // latest version and description, plus the download URL. Otherwise it receives a
                // runnable that reports the returned status.
                if (updateInfo.status.success)
                {
                    String message = owner.adapter.activity.getString(R.string.current_version) + "：" + owner.adapter.activity.getString(R.string.app_version) + "\n"
                            + owner.adapter.activity.getString(R.string.latest_version) + "：" + updateInfo.version + "\n"
                            + owner.adapter.activity.getString(R.string.update_description) + "：" + updateInfo.description;
                    owner.adapter.activity.handler.post(new ShowUpdateDialogRunnable(this, message, updateInfo.downloadUrl));
                } else
                {
                    owner.adapter.activity.handler.post(new ShowUpdateResultRunnable(this, updateInfo));
                }
        }
        catch (Exception e)
        {
        	// Any failure, including network or parsing errors, goes to an error runnable instead
        	// of escaping this thread.
        	owner.adapter.activity.handler.post(new ShowUpdateErrorRunnable(this, e));
        }
    }
}

/*
 * Loads a home page result off the UI thread and then either places it in a personal center view
 * inside a container or starts BaseActivity with it. The constructor shows a loading dialog right
 * away, doInBackground fetches through loadHomePage, which stores the response in the result
 * field, and onPostExecute reads that field on the UI thread. On failure it shows a message, and
 * in every case it dismisses the dialog. The mode picks the outcome: a negative value places the
 * view inline, 0 starts the activity, and 1 starts it for a result with request code 60234.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.component.LayoutRelative;
import cn.zhui.client2766255.view.WeShopPersonalCenterView;

public final class ActionLoadTask2 extends AsyncTask{

	@Override
	protected final Object doInBackground(Object[] params)
	  {
	    // The value returned here reaches onPostExecute as its argument.
	    return loadHomePage();
	  }

	  @Override
	  protected final void onPostExecute(Object loaded)
	  {
	    HomePageResult pageResult = (HomePageResult)loaded;
	    if (result != null)
	    {
	      if (result.status.success)
	      {
	        // A negative mode shows the page inline instead of opening an activity
	        if (mode < 0)
	        {
	          WeShopPersonalCenterView centerView = new WeShopPersonalCenterView(context);
	          centerView.setLayoutParams(layoutParams);
	          centerView.setData((BaseActivity)context, actionItem, result);
	          container.addView(centerView);
	        }
	        else
	        {
	          // The whole result goes in as one extra, and the action item's parts go in as
	          // separate extras, so the started activity can read either form.
	          intent = new Intent(context, BaseActivity.class);
	          intent.putExtra("HomePage", result);
	          intent.putExtra("ActionItem", actionItem);
	          intent.putExtra("ZID", actionItem.zid);
	          intent.putExtra("ActionID", actionItem.actionId);
	          intent.putExtra("SourceID", actionItem.sourceId);
	          intent.putExtra("ActionParam", actionItem.actionParam);
	          intent.putExtra("InnerItem", innerItem);
	          // When the action item does not keep history, the started activity is left out of
	          // the back stack once the user leaves it.
	          if (!actionItem.keepHistory)
	            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	          // A mode above 1 builds the intent but starts nothing.
	          if (mode == 0)
	            context.startActivity(intent);
	          else if (mode == 1)
	            ((Activity)context).startActivityForResult(intent, 60234);
	        }
	      }
	      else ActionDispatcher.showResult((Activity)context, result.status.message, result.status);
	    }
	    else ActionDispatcher.showResult((Activity)context, context.getString(R.string.connection_failed), null);
	    dialog.dismiss();
	    super.onPostExecute(pageResult);
	  }

	  private HomePageResult loadHomePage()
	  {
	    try
	    {
	      // Requests page 1 with 20 entries. If this throws, the field keeps its earlier value,
	      // which is null for a new task, and onPostExecute then reports a connection failure.
	      result = ApiClient.getHomePage(context, actionItem.actionParam, 1, 20);
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	      dialog.dismiss();
	    }
	    return result;
	  }

	private Context context;
	private LayoutRelative container;
	private HomePageResult result;
    private LoadingDialog dialog;
    private ActionItem2 actionItem;
    private InnerItem innerItem;
    private int mode;
    private RelativeLayout.LayoutParams layoutParams;
    private Intent intent;
	
	public ActionLoadTask2(Context context, ActionItem2 actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
	  this.context = context;
	  this.actionItem = actionItem;
	  this.mode = mode;
	  this.innerItem = innerItem;
	  this.container = container;
	  this.layoutParams = layoutParams;
	  // The dialog is shown from the constructor, so it is already up before doInBackground
	  // starts. It stays up until onPostExecute dismisses it.
	  this.dialog = LoadingDialog.create(context);
	  this.dialog.show();
	}
}

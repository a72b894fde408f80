/*
 * On a background thread, asks the server's /content/Viewer for the source id and fills a Viewer
 * from the JSON reply. Back on the main thread, it either toasts the failure or loads the
 * pictures' address into the activity's web view and lists the actions.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client2766255.ImageViewerActivity;
import cn.zhui.client2766255.R;

/** Loads what the image viewer shows of its source: the pictures' page and the actions. */
public final class ViewerLoadTask extends AsyncTask<Object, Object, ViewerLoadTask.Viewer> {
	/** The viewer of a source: the address of its pictures and its actions. */
	static final class Viewer {
		PageResult status;
		String url = "";
		ArrayList<ActionItem2> actions = new ArrayList<ActionItem2>();
	}

	private final ImageViewerActivity activity;
	private final String source;

	public ViewerLoadTask(ImageViewerActivity activity, String source) {
		this.activity = activity;
		this.source = source;
	}

	@Override
	protected Viewer doInBackground(Object... params) {
		try {
			// A null source is sent as an empty id. Any failure in the request or the parse
			// returns null, which onPostExecute shows as the web service error.
			return Json.fill(new Viewer(), Json.parse(ApiClient.request(activity, "/content/Viewer",
					"SourceID=" + java.net.URLEncoder.encode(source == null ? "" : source))));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Viewer viewer) {
		if (viewer == null || !viewer.status.success) {
			Toast.makeText(activity, viewer == null ? activity.getString(R.string.web_service_error)
					: viewer.status.message, Toast.LENGTH_LONG).show();
			return;
		}
		activity.getWebView().loadUrl(ApiClient.absoluteUrl(activity, viewer.url));
		activity.getActionList().setAdapter(new ImageListAdapter(activity, activity, viewer.actions));
	}
}

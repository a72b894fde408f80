/*
 * Sends a request in the background to the site's PageInfo endpoint, carrying the URL-encoded page
 * address, its type and the common parameters. The answer is ignored.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URLEncoder;

/** Tells the server which page was opened, so that it counts the visit. */
public final class PageInfoTask extends AsyncTask<Object, Object, Object> {
	private Context context;
	private String url;
	private int type;

	public PageInfoTask(Context context, String url, int type) {
		this.context = context;
		this.url = url;
		this.type = type;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			// URLEncoder.encode without a charset uses the platform default encoding. A null url
			// throws inside the try and is only printed.
			HttpClient.request(context, ApiConfig.getBaseUrl(context, "") + "/content/PageInfo."
					+ ApiConfig.extension + "?Url=" + URLEncoder.encode(url) + "&Type=" + type
					+ ApiConfig.getCommonParams(context), 0, true, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}

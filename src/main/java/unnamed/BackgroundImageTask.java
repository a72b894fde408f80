/*
 * Fetches a picture on a background thread at the view's current size, then sets it as the view's
 * background on the main thread; a failed fetch leaves the background as it was.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads a page's background picture and sets it on the page. */
public final class BackgroundImageTask extends AsyncTask<Object, Object, Bitmap> {
	private Context context;
	private View view;
	private String url;

	public BackgroundImageTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	@Override
	protected final Bitmap doInBackground(Object... params) {
		try {
			// The view's width and height at run time set the requested size; a view not yet laid
			// out gives width 0, and buildImageUrl then asks for the picture as it is.
			return HttpClient.fetchBitmap(context, ApiClient.buildImageUrl(context, url, view.getWidth(), view.getHeight()));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
		}
	}
}

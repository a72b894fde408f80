package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import cn.zhui.client2766255.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads pictures from the server into image views, with a placeholder until they arrive. */
public final class ImageLoader {
	/**
	 * Shared by all loaders; keeps at most 64 pictures and drops the least recently used first.
	 */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);
	/**
	 * At most three downloads run at once, and the others queue.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void loadImage(Context context, String url, ImageView view, int width, int height,
			Runnable onLoaded, int retries) {
		loadImage(context, url, view, null, width, height, onLoaded, retries);
	}

	/**
	 * Shows the placeholder, then the picture at url once it is loaded (from the cache when it was
	 * loaded before); a failed load is tried again retries times. The view shows the picture of
	 * the last url asked for it.
	 */
	public void loadImage(final Context context, final String url, final ImageView view,
			Drawable placeholder, int width, int height, final Runnable onLoaded, final int retries) {
		// Tagged first, so a load still running for an earlier url finds another tag and leaves
		// the view alone.
		view.setTag(R.id.image_url, url);
		Bitmap cached = url == null ? null : cache.get(url);
		if (cached != null) {
			show(view, url, cached, onLoaded);
			return;
		}
		if (placeholder != null) {
			view.setImageDrawable(placeholder);
		}
		// A null or empty url leaves the placeholder, or the current picture when no placeholder
		// is given.
		if (url == null || url.equals("")) {
			return;
		}
		pool.execute(new Runnable() {
			@Override
			public void run() {
				// retries 0 gives one try and 2 gives up to three. When every try fails, only the
				// errors are logged.
				for (int i = 0; i <= retries; i++) {
					try {
						final Bitmap bitmap = HttpClient.fetchBitmap(context, url);
						// A null bitmap counts as a failed try.
						if (bitmap != null) {
							cache.put(url, bitmap);
							handler.post(new Runnable() {
								@Override
								public void run() {
									show(view, url, bitmap, onLoaded);
								}
							});
							return;
						}
					} catch (Exception e) {
						ApiClient.log("image " + url + ": " + e);
					}
				}
			}
		});
	}

	private static void show(ImageView view, String url, Bitmap bitmap, Runnable onLoaded) {
		// Skipped once the view has been given another url, as in a reused row.
		if (url.equals(view.getTag(R.id.image_url))) {
			view.setImageBitmap(bitmap);
			if (onLoaded != null) {
				onLoaded.run();
			}
		}
	}
}

/*
 * Loads the advert image off the UI thread. It reads a private cache file when one exists;
 * otherwise it downloads the image, scales it to 60% of the display width and caches it as PNG.
 * Back on the UI thread it shows the bitmap, makes it clickable for advert type 0 and marks the
 * icon loaded. It counts down the advert-shown latch even when loading failed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2766255.PhoneGap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask {
	final PhoneGap phoneGap;
	private Context context;
	private ImageView imageView;
	/**
	 * Raw list whose first element, cast to ActionItem2, AdvClickListener dispatches on a tap.
	 */
	ArrayList items;

	public IconLoadTask2(PhoneGap phoneGap, Context context, ImageView imageView, ArrayList items) {
		this.phoneGap = phoneGap;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}
	
	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadIcon((String[]) params);
	}
	
	private Bitmap loadIcon(String... urls) {
		Bitmap bitmap = null;
		try {
			String url = urls[0];
			// The cache file name comes from DensityUtil.cacheKey of the URL, so the same URL
			// reuses the same file on later launches.
			String imgkey = DensityUtil.cacheKey(url);
			String filePath = "ZHUI_ICONCACHE_" + imgkey + ".png";
			
			File fileObj = phoneGap.getFileStreamPath(filePath);
			boolean isInCache = fileObj.exists();
			if (isInCache) {
				bitmap = BitmapFactory.decodeFile(phoneGap.getFileStreamPath(filePath).getAbsolutePath());
			} else {
				Bitmap source = HttpClient.fetchBitmap(context, url);
				
				int height = source.getHeight();
				int width = source.getWidth();
				int maxWidth = phoneGap.getWindowManager().getDefaultDisplay().getWidth();
				// Keeps the aspect ratio, multiplying before dividing in int math: a 1080-wide
				// display gives 648, and a 400x200 source becomes 648x324.
				int scaledWidth = maxWidth * 60 / 100;
				int scaledHeight = height * scaledWidth / width;
				Bitmap result = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
				source.recycle();
				bitmap = result;
				
				FileOutputStream fos = phoneGap.openFileOutput(filePath, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
			}
		} catch (Exception e) {
			// A failure before the scaled bitmap is assigned, such as a null download or a zero
			// source width, returns null. A failure while writing the cache still returns the
			// bitmap.
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if ( phoneGap.config.advType == 0 ) {
				imageView.setOnClickListener(new AdvClickListener(this));
			}
			
			PhoneGap.markIconLoaded(phoneGap, true);
		}
		// Counted down outside the null check so that SplashAdvTask's await returns even when no
		// image arrived.
		PhoneGap.advShownLatch().countDown();
	}
}

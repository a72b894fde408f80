/*
 * Background task that loads the splash icon for HtmlModeActivity from a URL, using a private file
 * cache named from the URL's cache key. On a cache miss, it downloads the image, scales it to 60%
 * of screen width with the aspect ratio kept, and saves it as PNG. On the UI thread it shows the
 * bitmap, makes it clickable through IconClickListener when advType is 0, and marks the activity's
 * image as loaded. The activity's load latch is counted down whether or not a bitmap arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2766255.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
    final HtmlModeActivity activity;
    private Context context;
    ArrayList items;
    private ImageView imageView;
    
    public IconLoadTask(HtmlModeActivity htmlModeActivity, Context context, ImageView iconView, ArrayList itemList)
    {
        super();
        activity = htmlModeActivity;
        this.context = context;
        imageView = iconView;
        items = itemList;
    }

    /**
     * Only the first URL is used. Any exception, such as a failed download or write, is logged;
     * the result is then null, or the scaled bitmap if the failure came after scaling.
     */
    private Bitmap doInBackground(String urls[])
    {
        Bitmap bitmap;
        bitmap = null;
        try
        {
            String url = urls[0];
            String cacheFile = "ZHUI_ICONCACHE_" + DensityUtil.cacheKey(url) + ".png";
            if (activity.getFileStreamPath(cacheFile).exists())
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(cacheFile).getAbsolutePath());
            else
            {
                Bitmap source = HttpClient.fetchBitmap(context, url);
                int height = source.getHeight();
                int width = source.getWidth();
                // Example: a 720 px wide screen and a 300x150 image give scaledWidth = 432 and a height of
                // 150*432/300 = 216.
                int scaledWidth = 60 * activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
                bitmap = Bitmap.createScaledBitmap(source, scaledWidth, height * scaledWidth / width, true);
                // The full-size source is recycled as soon as the scaled copy exists, releasing
                // its pixel memory before the file write.
                source.recycle();
                FileOutputStream out = activity.openFileOutput(cacheFile, Context.MODE_PRIVATE);
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, out);
                out.close();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return bitmap;
    }

    protected final Object doInBackground(Object params[])
    {
        return doInBackground((String[])params);
    }

    protected final void onPostExecute(Object result)
    {
        Bitmap bitmap = (Bitmap)result;
        if (bitmap != null){
            imageView.setImageBitmap(bitmap);
            if(activity.splashConfig.advType == 0)
            {
                imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setImageLoaded(activity, true);
        }
        HtmlModeActivity.getLoadLatch().countDown();
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2766255.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads the splash image from a file cache or the network, scaled to 60% of the screen width, and
 * always releases the load latch.
 */
public final class IconLoadTask extends AsyncTask
{
    final HtmlModeActivity activity;
    private Context context;
    ArrayList items;
    private ImageView imageView;
    
    public IconLoadTask(HtmlModeActivity htmlmodeactivity, Context context, ImageView imageview, ArrayList al)
    {
        super();
        activity = htmlmodeactivity;
        this.context = context;
        imageView = imageview;
        items = al;
    }

    private Bitmap doInBackground(String as[])
    {
        Bitmap bitmap;
        bitmap = null;
        try
        {
            String s = as[0];
            // The cache file name comes from the URL's hash, so the same URL reuses the same file.
            String s1 = (new StringBuilder("ZHUI_ICONCACHE_")).append(DensityUtil.cacheKey(s)).append(".png").toString();
            if (activity.getFileStreamPath(s1).exists())
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(s1).getAbsolutePath());
            else
            {
                Bitmap bitmap1 = HttpClient.fetchBitmap(context, s);
                int i = bitmap1.getHeight();
                int j = bitmap1.getWidth();
                // Example: a 720 px wide screen and a 300x150 image give k = 432 and a height of
                // 150*432/300 = 216.
                int k = 60 * activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
                bitmap = Bitmap.createScaledBitmap(bitmap1, k, i * k / j, true);
                // The source bitmap is recycled once the scaled copy exists, to free its memory
                // early.
                bitmap1.recycle();
                FileOutputStream fileoutputstream = activity.openFileOutput(s1, 0);
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, fileoutputstream);
                fileoutputstream.close();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Untyped AsyncTask entry point; it expects the URL as the first String.
     */
    protected final Object doInBackground(Object aobj[])
    {
        return doInBackground((String[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        Bitmap bitmap = (Bitmap)obj;
        // The click listener and the loaded flag are set only on success.
        if (bitmap != null){
            imageView.setImageBitmap(bitmap);
            if(activity.splashConfig.advType == 0)
            {
                imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setImageLoaded(activity, true);
        }
        // Counts down whether or not loading succeeded, so a thread waiting on the latch is never
        // left blocked.
        HtmlModeActivity.getLoadLatch().countDown();
    }
}

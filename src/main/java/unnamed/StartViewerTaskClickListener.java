/*
 * Click handler for the refresh row of the viewer menu; each tap runs a new ViewerLoadTask on the
 * viewer activity's current source.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.ImageViewerActivity;

final class StartViewerTaskClickListener implements android.view.View.OnClickListener
{
    private ImageListAdapter adapter;

    StartViewerTaskClickListener(ImageListAdapter imageListAdapter)
    {
        super();
        adapter = imageListAdapter;
    }

    public final void onClick(View view)
    {
        (new ViewerLoadTask(adapter.activity, ImageViewerActivity.getSource(adapter.activity))).execute();
    }
}

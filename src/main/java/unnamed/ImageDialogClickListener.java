/*
 * Click handler for the image dialog. It opens ImageViewerActivity with the dialog's source id as
 * the "SourceID" extra, then finishes the dialog so it does not remain beneath the viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.ImageViewDialogActivity;
import cn.zhui.client2766255.ImageViewerActivity;

public final class ImageDialogClickListener implements View.OnClickListener
{
    private ImageViewDialogActivity activity;

    public ImageDialogClickListener(ImageViewDialogActivity dialogActivity)
    {
        activity = dialogActivity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
    }
}

/*
 * A dialog button handler that finishes the activity hosting the gallery view, which it reaches
 * through the error runnable's outer object.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.CListGalleryView;

final class ErrorCancelListener2 implements android.content.DialogInterface.OnClickListener
{
    ErrorCancelListener2(GalleryErrorRunnable errorRunnable)
    {
        owner = errorRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CListGalleryView.getActivity(owner.outer.galleryView).finish();
    }

    private GalleryErrorRunnable owner;
}

/*
 * Answers the retry button of the gallery's load-error dialog: the gallery's loading dialog is
 * shown first, then its fetch task is started on a fresh thread, so the load runs off the UI
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.CListGalleryView;

final class ErrorRetryListener2 implements android.content.DialogInterface.OnClickListener
{

    ErrorRetryListener2(GalleryErrorRunnable errorRunnable)
    {
        owner = errorRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CListGalleryView.getLoadingDialog(owner.outer.galleryView).show();
        (new Thread(CListGalleryView.getFetchTask(owner.outer.galleryView))).start();
    }

    private GalleryErrorRunnable owner;
}

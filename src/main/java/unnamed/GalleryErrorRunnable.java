/*
 * Posted to the gallery's handler when GalleryFetchRunnable throws, it shows an alert with the
 * exception's message, a retry button wired to ErrorRetryListener2 and a close button. Any
 * exception thrown while building or showing the dialog is swallowed, so the posted task never
 * fails on the handler's thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.view.CListGalleryView;

final class GalleryErrorRunnable implements Runnable
{
    GalleryErrorRunnable(final GalleryFetchRunnable outer, final Exception error)
    {
        this.outer = outer;
        this.error = error;
    }

    public final void run()
    {
        try
        {
            (new android.app.AlertDialog.Builder(CListGalleryView.getActivity(outer.galleryView)))
            .setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.notice).setMessage(error.getMessage())
            .setPositiveButton(R.string.retry, new ErrorRetryListener2(this))
            .setNegativeButton(R.string.close, new ErrorCancelListener2(this)).show();
        }
        catch(Exception exception) { }
    }

    /**
     * Package-visible so the retry listener can reach the gallery view through it.
     */
    final GalleryFetchRunnable outer;
    private Exception error;
}

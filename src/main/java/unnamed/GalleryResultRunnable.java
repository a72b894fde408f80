/*
 * Posted from GalleryFetchRunnable when the fetched page result is unsuccessful, so the result
 * dialog is opened through the view's handler instead of on the fetch thread; it passes the view's
 * activity and the page result to showResultDialog.
 */
package unnamed;

import cn.zhui.client2766255.view.CListGalleryView;


final class GalleryResultRunnable
        implements Runnable
{

    GalleryResultRunnable(GalleryFetchRunnable fetchRunnable, PageResult pageResult,
        String message)
    {
        outer = fetchRunnable;
        result = pageResult;
        title = message;
    }

    /**
     * Runs on the UI thread and shows the result dialog.
     */
    public final void run()
    {
        outer.galleryView.showResultDialog(CListGalleryView.getActivity(outer.galleryView), result);
    }

    private GalleryFetchRunnable outer;
    private PageResult result;
    private String title;
}

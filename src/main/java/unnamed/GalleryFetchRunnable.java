/*
 * Loads one page of gallery list data on a background thread. It raises the view's loading flag,
 * fetches with the view's action item, current page and force-reload setting, stores the result on
 * the view, clears the refreshing flag and dismisses the loading dialog. An unsuccessful result is
 * handed to GalleryResultRunnable and a successful one goes to onLoadFinished; a thrown exception
 * also dismisses the dialog, clears the loading flag and posts GalleryErrorRunnable, so both
 * failure dialogs are opened through the view's handler.
 */
package unnamed;

import cn.zhui.client2766255.view.CListGalleryView;

//在后台线程中加载轮播图的列表数据
public final class GalleryFetchRunnable implements Runnable
{
    public GalleryFetchRunnable(CListGalleryView gallery)
    {
        galleryView = gallery;
    }


    public final void run()
    {
        CListGalleryView.setLoading(galleryView, true);
        try
        {
            CListGalleryView.setListInfo(galleryView,   //保存取到的列表信息
            ApiClient.loadListInfo(CListGalleryView.getActivity(galleryView), CListGalleryView.getActionItem(galleryView), "", CListGalleryView.getPage(galleryView), 0, CListGalleryView.isForceReload(galleryView)));
            CListGalleryView.setRefreshing(galleryView, false);
            CListGalleryView.getLoadingDialog(galleryView).dismiss(); //关闭
            if(!(CListGalleryView.getListInfo(galleryView)).result.success)
            {
                    PageResult result = (CListGalleryView.getListInfo(galleryView)).result;
                    String message = (CListGalleryView.getListInfo(galleryView)).result.message;
                    galleryView.handler.post(new GalleryResultRunnable(this, result, message));
            } else
            {
                CListGalleryView.onLoadFinished(galleryView);
            }
        }
        catch(Exception exception)
        {
            CListGalleryView.getLoadingDialog(galleryView).dismiss();
            CListGalleryView.setLoading(galleryView, false);
            galleryView.handler.post(new GalleryErrorRunnable(this, exception));
        }
    }

    /**
     * Package-visible so the runnables posted from here can reach the view.
     */
    final CListGalleryView galleryView;
}

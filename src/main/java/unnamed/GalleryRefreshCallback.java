package unnamed;

import cn.zhui.client2766255.view.CListGalleryView;

//对接口RefreshCallback的实现类GalleryRefreshCallback
/**
 * Refreshes the activity of a CListGalleryView with its list info.
 */
public final class GalleryRefreshCallback implements RefreshCallback
{

    ///Context of execution.
    private CListGalleryView galleryView;


    /**
     * Construct object.
     */
    public GalleryRefreshCallback(CListGalleryView glryVw)
    {
        this.galleryView = glryVw;
    }


    /**
     * Passes the gallery's current list info to its activity so the activity shows the latest
     * state.
     */
    @Override
    public void onRefresh()
    {
        CListGalleryView.getActivity(this.galleryView).onListLoaded(CListGalleryView.getListInfo(this.galleryView));
    }

}

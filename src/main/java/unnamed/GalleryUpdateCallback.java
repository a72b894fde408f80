/*
 * Answers an update request by reloading its gallery view through CListGalleryView.reload; it
 * keeps the view passed at construction and adds no state of its own.
 */
package unnamed;

import cn.zhui.client2766255.view.CListGalleryView;

//对接口UpdateCallback的实现类GalleryUpdateCallback
/**
 * Reloads a CListGalleryView.
 */
public final class GalleryUpdateCallback implements UpdateCallback
{
    ///Context of execution.
    private CListGalleryView galleryView;


    /**
     * Construct object.
     */
    public GalleryUpdateCallback(CListGalleryView glryView)
    {
        this.galleryView = glryView;
    }

    @Override
    public void onUpdate()
    {
        CListGalleryView.reload(this.galleryView);
    }

}

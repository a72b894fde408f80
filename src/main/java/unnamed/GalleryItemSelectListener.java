/*
 * Reacts to gallery selection in two ways: the activity's slide layout accepts touches only while
 * position 0 is selected and is locked for every other position, and selecting the last loaded
 * item starts loading the next page on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2766255.view.CListGalleryView;

//CListGalleryView中轮播图的选中监听，实现AdapterView.OnItemSelectedListener接口
public final class GalleryItemSelectListener implements android.widget.AdapterView.OnItemSelectedListener
{
    public GalleryItemSelectListener(CListGalleryView gallery, ListInfo listInfo)
    {
        horizontalGallery = gallery;
        this.listInfo = listInfo;
    }

    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        if(position == 0) //只有选中第一项时才可触摸
        {
            CListGalleryView.getActivity(horizontalGallery).slideLayout.setTouchable(true);
        }
        else
        {
            CListGalleryView.getActivity(horizontalGallery).slideLayout.setTouchable(false);
        }
        //选中当前已加载的最后一项且还有下一页时，加载下一页
        if(listInfo.listItems.size() * CListGalleryView.getPage(horizontalGallery) - 1 == position && CListGalleryView.getPage(horizontalGallery) < CListGalleryView.getPageCount(horizontalGallery) && !CListGalleryView.isLoading(horizontalGallery))
        {
            // The trigger position is items per page times the current page minus one, using the
            // size of the ListInfo given at construction as the page size: with 10 items and page
            // 2 it fires at position 19, and only while more pages remain and no load is running.
            // Clearing clearOnLoad makes GalleryLoadRunnable append the next page instead of
            // replacing the list.
            CListGalleryView.setClearOnLoad(horizontalGallery, false);
            CListGalleryView.nextPage(horizontalGallery);
            (new Thread(CListGalleryView.getFetchTask(horizontalGallery))).start();
        }
    }

    public final void onNothingSelected(AdapterView parent)
    {
    }

    private CListGalleryView horizontalGallery = null;
    private ListInfo listInfo = null;
}

/*
 * Merges a fetched page into the view's two item lists and updates the gallery. When clearOnLoad
 * is set both lists are emptied; otherwise a trailing placeholder entry is stripped from each. The
 * empty view or the header is then shown, and the page's list items are appended, or its gallery
 * items when it has no list items; page 1 installs a new adapter while later pages refresh the
 * existing one. It ends by reporting the list info to the activity and clearing the loading flag,
 * which GalleryItemSelectListener checks before fetching more.
 */
package unnamed;

import cn.zhui.client2766255.view.CListGalleryView;

import java.util.ArrayList;
import java.util.Iterator;

//把取到的列表数据加入轮播图各自的集合中，并刷新相应的适配器
public final class GalleryLoadRunnable implements Runnable
{
    public GalleryLoadRunnable(CListGalleryView gallery)
    {
        horizontalGallery = gallery;
    }


    public final void run()
    {
        if(CListGalleryView.isClearOnLoad(horizontalGallery))
        {
            CListGalleryView.getListItems(horizontalGallery).clear();  //清除List集合中的所有信息
            CListGalleryView.getGalleryItems(horizontalGallery).clear();  //清除List集合中的所有信息
        } else
        {
            //删除两个集合末尾的占位项（PlaceholderListItem/PlaceholderGalleryItem类型）
            if(CListGalleryView.getListItems(horizontalGallery).size() > 0 && (CListGalleryView.getListItems(horizontalGallery).get(CListGalleryView.getListItems(horizontalGallery).size() - 1) instanceof PlaceholderListItem))
            {
                // Only the last entry is checked, so at most one placeholder per list is removed
                // per load; with exactly one page the adapter is refreshed at once, so the removal
                // shows even when the fetched page adds nothing.
                CListGalleryView.getListItems(horizontalGallery).remove(CListGalleryView.getListItems(horizontalGallery).size() - 1);
                if(CListGalleryView.getPageCount(horizontalGallery) == 1)
                {
                    // Here the gallery's adapter must be a GalleryImageAdapter2; this cast has no
                    // try around it, so another adapter type throws a ClassCastException out of
                    // run.
                    GalleryImageAdapter2 galleryimageadapter2 = (GalleryImageAdapter2)CListGalleryView.getGallery(horizontalGallery).getAdapter();
                    galleryimageadapter2.items = CListGalleryView.getListItems(horizontalGallery);
                    galleryimageadapter2.notifyDataSetChanged();//刷新view
                }
            }
            if(CListGalleryView.getGalleryItems(horizontalGallery).size() > 0 && (CListGalleryView.getGalleryItems(horizontalGallery).get(CListGalleryView.getGalleryItems(horizontalGallery).size() - 1) instanceof PlaceholderGalleryItem))
            {
                CListGalleryView.getGalleryItems(horizontalGallery).remove(CListGalleryView.getGalleryItems(horizontalGallery).size() - 1);
                if(CListGalleryView.getPageCount(horizontalGallery) == 1)
                {
                    // The same rule holds for the gallery-item list, where the adapter must be a
                    // GalleryImageAdapter.
                    GalleryImageAdapter galleryImageAdapter = (GalleryImageAdapter)CListGalleryView.getGallery(horizontalGallery).getAdapter();
                    galleryImageAdapter.items = CListGalleryView.getGalleryItems(horizontalGallery);
                    galleryImageAdapter.notifyDataSetChanged();
                }
            }
        }
        // The empty view is shown only when both lists and the fetched page are empty; otherwise the header is shown.
        if(CListGalleryView.getListItems(horizontalGallery).size() <= 0 && CListGalleryView.getGalleryItems(horizontalGallery).size() <= 0 //两个集合都为空
                && CListGalleryView.getListInfo(horizontalGallery).listItems.size() <= 0 && CListGalleryView.getListInfo(horizontalGallery).galleryItems.size() <= 0)
        {
            horizontalGallery.showEmptyView((CListGalleryView.getListInfo(horizontalGallery)).header);
        } else
        {
            CListGalleryView.showHeader(horizontalGallery, (CListGalleryView.getListInfo(horizontalGallery)).header);
        }
        if(CListGalleryView.getListInfo(horizontalGallery).listItems.size() > 0)
        {
            ListItem item;
            // The loop's update clause adds the item after the body has read it, so each fetched
            // item is appended once and in order.
            for(Iterator iter = (CListGalleryView.getListInfo(horizontalGallery).listItems).iterator(); iter.hasNext(); CListGalleryView.getListItems(horizontalGallery).add(item))
            {
                item = (ListItem)iter.next(); //得到单条信息记录的项
            }
            int pageNumber = CListGalleryView.getListInfo(horizontalGallery).paging.pageNumber;
            CListGalleryView.getPage(horizontalGallery);
            // A page above 1 means the adapter from page 1 already exists, so only its list is
            // repointed and refreshed; any exception there, such as the gallery holding the other
            // adapter type, is swallowed.
            if(CListGalleryView.getPage(horizontalGallery) > 1) //不是第一页时只刷新已有的适配器
            {
                try
                {
                    GalleryImageAdapter2 galleryimageadapter2 = (GalleryImageAdapter2)CListGalleryView.getGallery(horizontalGallery).getAdapter();
                    galleryimageadapter2.items = CListGalleryView.getListItems(horizontalGallery);
                    galleryimageadapter2.notifyDataSetChanged();
                }
                catch(Exception exception)
                {
                    ;
                }
            } else
            {
                // On page 1 a new adapter is built, and its constructor reads the view's list, so
                // the items must be appended before this line.
                CListGalleryView.getGallery(horizontalGallery).setAdapter(new GalleryImageAdapter2(horizontalGallery, CListGalleryView.getActivity(horizontalGallery)));
            }
        } else
            if(CListGalleryView.getListInfo(horizontalGallery).galleryItems.size() > 0)
            {
                // Gallery items are merged only when the page has no list items, so a page
                // carrying both kinds adds just its list items.
                GalleryItem galleryItem;  //得到单张图片的数据模型
                for(Iterator iter1 = (CListGalleryView.getListInfo(horizontalGallery).galleryItems).iterator(); iter1.hasNext(); CListGalleryView.getGalleryItems(horizontalGallery).add(galleryItem))
                {
                    galleryItem = (GalleryItem)iter1.next();
                }

                int pageNumber_ = CListGalleryView.getListInfo(horizontalGallery).paging.pageNumber;
                CListGalleryView.getPage(horizontalGallery);
                if(CListGalleryView.getPage(horizontalGallery) > 1) //不是第一页时只刷新已有的适配器
                {
                    try
                    {
                        GalleryImageAdapter galleryImageAdapter = (GalleryImageAdapter)CListGalleryView.getGallery(horizontalGallery).getAdapter();
                        galleryImageAdapter.items = CListGalleryView.getGalleryItems(horizontalGallery);
                        galleryImageAdapter.notifyDataSetChanged();
                    }
                    catch(Exception exception1)
                    {
                        ;
                    }
                } else
                {
                    CListGalleryView.getGallery(horizontalGallery).setAdapter(new GalleryImageAdapter(horizontalGallery, CListGalleryView.getActivity(horizontalGallery)));
                }
            }
        // The activity is told after the gallery is updated, and the loading flag is cleared last,
        // so GalleryItemSelectListener cannot start the next page until this merge is done.
        CListGalleryView.getActivity(horizontalGallery).onListLoaded(CListGalleryView.getListInfo(horizontalGallery));
        CListGalleryView.setLoading(horizontalGallery, false); //加载结束
    }

    private CListGalleryView horizontalGallery = null;
}

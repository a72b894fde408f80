package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2766255.view.CListGalleryView;

//CListGalleryView中轮播图的点击监听，实现AdapterView.OnItemClickListener接口
public final class GalleryItemClickListener2 implements android.widget.AdapterView.OnItemClickListener
{
    public GalleryItemClickListener2(CListGalleryView gallery)
    {
        horizontalGallery = gallery;
    }

    /**
     * Returns without action when the list is empty or the clicked position is past its end, so a
     * stale position cannot index out of range.
     */
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        if(CListGalleryView.getListItems(horizontalGallery).size() <= 0 || CListGalleryView.getListItems(horizontalGallery).size() <= i) //点击位置超出列表范围
        {
            return;
        }
        ListItem listitem = CListGalleryView.getListItems(horizontalGallery).get(i); //得到单条信息记录
        if(listitem.actions != null && listitem.actions.size() > 0)
        {
            // The first action is the fallback; the loop replaces it with the first action marked
            // isDefault, and stops there.
            ActionItem2 actionitem = listitem.actions.get(0); //默认取第一个行为项，有标记的行为项优先
            for(int j = 0; j < listitem.actions.size(); j++)
            {
                if(listitem.actions.get(j) != null && listitem.actions.get(j).isDefault)
                {
                    actionitem = listitem.actions.get(j);
                    break;
                }
            }

            // The list may hold a null entry, so the chosen action is checked before dispatch.
            if(actionitem != null)
            {
                ActionDispatcher.dispatch(CListGalleryView.getActivity(horizontalGallery), actionitem, null);
            }
        }
    }
    private CListGalleryView horizontalGallery = null;
}

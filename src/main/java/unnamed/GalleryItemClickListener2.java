/*
 * Opens the action of a tapped gallery item. Positions outside the view's list items are ignored;
 * otherwise the first action is the fallback and the loop replaces it with the first non-null
 * action marked isDefault. For actions [A, B default, C default] B is dispatched, and with no
 * default A is. Nothing happens when the item has no actions, or when the first action is null and
 * none is marked.
 */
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

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        if(CListGalleryView.getListItems(horizontalGallery).size() <= 0 || CListGalleryView.getListItems(horizontalGallery).size() <= position) //点击位置超出列表范围
        {
            return;
        }
        ListItem listItem = CListGalleryView.getListItems(horizontalGallery).get(position); //得到单条信息记录
        if(listItem.actions != null && listItem.actions.size() > 0)
        {
            ActionItem2 actionItem = listItem.actions.get(0); //默认取第一个行为项，有标记的行为项优先
            for(int j = 0; j < listItem.actions.size(); j++)
            {
                if(listItem.actions.get(j) != null && listItem.actions.get(j).isDefault)
                {
                    actionItem = listItem.actions.get(j);
                    break;
                }
            }

            if(actionItem != null)
            {
                ActionDispatcher.dispatch(CListGalleryView.getActivity(horizontalGallery), actionItem, null);
            }
        }
    }
    private CListGalleryView horizontalGallery = null;
}

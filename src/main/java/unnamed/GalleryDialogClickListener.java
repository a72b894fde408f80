/*
 * Handles a pick from a dialog whose entries are the page result's actions followed by one extra
 * entry. An index below the action count dispatches that action with no extra argument, and an
 * index equal to the count starts the gallery's fetch task on a new thread. With three actions,
 * for example, entries 0 to 2 dispatch, entry 3 reloads, and any higher index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2766255.view.CListGalleryView;

//对接口DialogInterface.OnClickListener的实现类GalleryDialogClickListener
//点击行为项时执行该行为，点击其后一项时重新加载
public final class GalleryDialogClickListener implements android.content.DialogInterface.OnClickListener
{
    public GalleryDialogClickListener(CListGalleryView gallery, PageResult result, Context context, CharSequence actionTitles[])
    {
        horizontalGallery = gallery;
        pageResult = result;
        this.context = context;
        actionList = actionTitles;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        if(which < pageResult.actions.size())
        {
            ActionDispatcher.dispatch(context, pageResult.actions.get(which), null);
        } else
            if(which == pageResult.actions.size())
            {
                // retryDisabled only blocks the reload entry; action entries above still dispatch.
                if(pageResult.retryDisabled)
                    return;
                (new Thread(CListGalleryView.getFetchTask(horizontalGallery))).start();
            }
    }

    private CListGalleryView horizontalGallery;
    private PageResult pageResult;
    private Context context;
    private CharSequence actionList[];
}

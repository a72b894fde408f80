/*
 * Handler with no behaviour of its own: the constructor keeps nothing and handleMessage only
 * defers to Handler's default, so messages sent here are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2766255.view.CListGalleryView;

public final class GalleryHandler extends Handler
{
    public GalleryHandler(CListGalleryView gallery)
    {
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
    }
}

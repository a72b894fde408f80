package unnamed;

import cn.zhui.client2766255.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryResultRunnable
        implements Runnable
{

    GalleryResultRunnable(GalleryFetchRunnable glryFetchRnbl, PageResult pr,
        String s)
    {
        outer = glryFetchRnbl;
        result = pr;
        title = s;
    }

    /**
     * Runs on the UI thread and shows the result dialog; the map built after it is never used
     * outside this method.
     */
    public final void run()
    {
        outer.galleryView.showResultDialog(CListGalleryView.getActivity(outer.galleryView), result);
        ArrayList arraylist = new ArrayList();
        HashMap hashmap = new HashMap();
        hashmap.put("text", title);
        arraylist.add(hashmap);
    }

    private GalleryFetchRunnable outer;
    private PageResult result;
    private String title;
}

/*
 * Resumes the map when a refresh is requested: onRefresh calls onResume on the map view shared
 * through CListMapView's static getter, and the object holds no state.
 */
package unnamed;

import cn.zhui.client2766255.view.CListMapView;

//对接口RefreshCallback的实现类MapResumeCallback
/**
 * CListMapView使用的回调，实现RefreshCallback接口的refresh()方法，恢复地图
 * 
 */
public final class MapResumeCallback implements RefreshCallback
{
    
    public MapResumeCallback(CListMapView mpVw)
    {
    }
    
    
    public void onRefresh()
    {
        CListMapView.getMapView().onResume();
    }
    
}

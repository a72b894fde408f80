/*
 * Tears down the map owned by CListMapView: the view's location client is stopped when one exists,
 * then the shared map view, obtained through a static getter, is destroyed. Location is stopped
 * first because MapLocationListener refreshes and animates that same map view on each fix.
 */
package unnamed;

import cn.zhui.client2766255.view.CListMapView;

//对接口DestroyCallback的实现类MapDestroyCallback
/**
 * CListMapView使用的回调，实现了DestroyCallback接口的destroy()方法，停止定位并销毁地图
 * 
 */
public final class MapDestroyCallback implements DestroyCallback
{
    
    ///Context of execution.
    private CListMapView mapView;
    
    
    /**
     * Construct object.
     */
    public MapDestroyCallback(CListMapView mpVw)
    {
        this.mapView = mpVw;
    }
    
    
    public void onDestroy()
    {
        
        if (CListMapView.getLocationClient(this.mapView) != null)
            CListMapView.getLocationClient(this.mapView).stop();
        CListMapView.getMapView().destroy();
            
    }
    
}

/*
 * Writes the map's instance state into the bundle it is given, calling onSaveInstanceState on the
 * map view from CListMapView's static getter; the object itself holds no state.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2766255.view.CListMapView;

//对接口BundleWriter的实现类MapSaveStateCallback
/**
 * CListMapView使用的回调，实现了BundleWriter接口的write()方法，保存地图状态
 * 
 */
public final class MapSaveStateCallback implements BundleWriter
{
    
    public MapSaveStateCallback(CListMapView mpVw)
    {
    }
    
    
    public void fillBundle(Bundle sv)
    {
        CListMapView.getMapView().onSaveInstanceState(sv);
    }
    
}

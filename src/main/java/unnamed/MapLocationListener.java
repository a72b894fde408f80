/*
 * Follows location fixes on the map. Each non-null fix is copied into the view's shared location
 * data, with the radius stored as accuracy and getDerect as direction; the location overlay is
 * given that data, the map is refreshed, and the controller animates to the point, passing along a
 * message from the view's handler. POI callbacks are ignored.
 */
package unnamed;

import cn.zhui.client2766255.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

//对接口BDLocationListener的实现类MapLocationListener
/**
 * CListMapView使用的定位监听，收到位置后更新定位图层并把地图移到该位置
 * 
 */
public final class MapLocationListener implements BDLocationListener
{
    
    ///Context of execution.
    private CListMapView mapView;
    
    
    /**
     * Construct object.
     */
    public MapLocationListener(CListMapView mpVw)
    {
        mapView = mpVw;
    }
    
    
    public void onReceiveLocation(BDLocation location)
    {
        if (location == null)
            return;
        CListMapView.getLocationData(this.mapView).latitude = location.getLatitude();
        CListMapView.getLocationData(this.mapView).longitude = location.getLongitude();
        CListMapView.getLocationData(this.mapView).accuracy = location.getRadius();
        CListMapView.getLocationData(this.mapView).direction = location.getDerect();
        CListMapView.getLocationOverlay(this.mapView).setData(CListMapView.getLocationData(this.mapView));
        CListMapView.getMapView().refresh();
        // GeoPoint takes integer microdegrees, so each coordinate is multiplied by 1e6 and
        // truncated: a latitude of 39.5 becomes 39500000.
        CListMapView.getMapController(this.mapView).animateTo(new GeoPoint(
            (int)(CListMapView.getLocationData(this.mapView).latitude * 1e6), (int)(CListMapView.getLocationData(this.mapView).longitude * 1e6)),
            CListMapView.getHandler(this.mapView).obtainMessage(1));
    }
    
    
    public void onReceivePoi(BDLocation location)
    {
    }
    
}

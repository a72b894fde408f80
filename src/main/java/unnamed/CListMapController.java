/*
 * Pauses the map that CListMapView exposes statically. The view passed in is not stored.
 */
package unnamed;

import cn.zhui.client2766255.view.CListMapView;

public class CListMapController {
    public CListMapController(CListMapView view) {}
	
	public void pauseMap() {
		CListMapView.getMapView().onPause();
	}
}

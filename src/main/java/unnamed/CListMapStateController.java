/*
 * Restores the map that CListMapView exposes statically from a saved Bundle. The constructor does
 * not keep the view it is given.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2766255.view.CListMapView;

public class CListMapStateController {
	public CListMapStateController(CListMapView view) {}
	
	public void restoreState(Bundle state) {
		CListMapView.getMapView().onRestoreInstanceState(state);
	}
}

/*
 * Click handler for the locate button that queues LocateToggleTask on the locate root view instead
 * of toggling at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.CListMapView;

public final class LocateButtonListener implements View.OnClickListener {
    final CListMapView mapView;
    
    public LocateButtonListener(CListMapView mapView) {
        this.mapView = mapView;
    }
    
    @Override
    public final void onClick(View v) {
        CListMapView.getLocateRoot(this.mapView).post(new LocateToggleTask(this));
    }
    
}

/*
 * Switches location tracking on the map view between on and off, and runs after being posted by
 * LocateButtonListener. Turning it on starts the location client if needed, prepares and requests
 * a location, enables the compass and shows the direction icon. Turning it off stops the client if
 * it is running, disables the compass and shows the locate icon.
 */
package unnamed;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.CListMapView;

final class LocateToggleTask implements Runnable {
    private LocateButtonListener listener;
    
    LocateToggleTask(LocateButtonListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        // Toggles location tracking on or off
        CListMapView.setLocating(this.listener.mapView, !CListMapView.isLocating(this.listener.mapView));
        // The flag is read back after flipping it, so a run that starts from off takes this
        // branch. The isStarted checks keep a repeated toggle from starting or stopping the client
        // twice.
        if (CListMapView.isLocating(this.listener.mapView)) {
            if (!CListMapView.getLocationClient(this.listener.mapView).isStarted()) {
                CListMapView.getLocationClient(this.listener.mapView).start();
            }
            CListMapView.prepareLocation(this.listener.mapView);
            CListMapView.getLocationClient(this.listener.mapView).requestLocation();
            CListMapView.getCompass(this.listener.mapView).enableCompass();
            CListMapView.getLocateSwitch(this.listener.mapView).setBackgroundResource(R.drawable.icon_dir);
        } else {
            if (CListMapView.getLocationClient(this.listener.mapView).isStarted()) {
                CListMapView.getLocationClient(this.listener.mapView).stop();
            }
            CListMapView.getCompass(this.listener.mapView).disableCompass();
            CListMapView.getLocateSwitch(this.listener.mapView).setBackgroundResource(R.drawable.icon_locate);
        }
    }
}

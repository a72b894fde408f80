package unnamed;

import android.widget.Toast;

import cn.zhui.client2766255.MyApplication;
import cn.zhui.client2766255.R;

import com.baidu.mapapi.MKGeneralListener;

/**
 * Receives network and permission callbacks from the Baidu map SDK. It logs each code and shows a
 * long network-error toast through the application context.
 */
public final class MapGeneralListener implements MKGeneralListener {
    @Override
    public final void onGetNetworkState(int iError) {
        // Every network-state callback shows the toast, whatever the code.
        ApiClient.log("MyGeneralListener", "onGetNetworkState error is "+ iError);
        Toast.makeText(
            MyApplication.instance.getApplicationContext(), 
            MyApplication.instance.getString(R.string.network_error),
            Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int iError) {
        ApiClient.log("MyGeneralListener", "onGetPermissionState error is "+ iError);
        // A code of zero is only logged. Any other code shows the toast and marks the map key
        // invalid on the application. Nothing here ever sets the flag back to true.
        if (iError !=  0) {
            Toast.makeText(
                MyApplication.instance.getApplicationContext(), 
                MyApplication.instance.getString(R.string.network_error),
                Toast.LENGTH_LONG).show();
            MyApplication.instance.mapKeyValid = false;
        }
    }
}

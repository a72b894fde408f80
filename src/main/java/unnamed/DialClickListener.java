/*
 * Created by MapCardRunnable for the card's dial button. It reads the card's phone number from the
 * activity at click time, not when it is created.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2766255.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
    private MapCardRunnable owner;

    DialClickListener(MapCardRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public final void onClick(View v) {
        // open the dialer with the card's phone number
        Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(this.owner.activity).phone);   
        // ACTION_DIAL only fills in the dialer, and the user still places the call.
        Intent intent = new Intent("android.intent.action.DIAL", uri);   
        this.owner.activity.startActivity(intent);   
    }
}

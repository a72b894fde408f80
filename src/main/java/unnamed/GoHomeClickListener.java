/*
 * On click, returns to the main activity; clear-top removes the activities above an existing main
 * instance, and single-top lets that instance receive the intent instead of being recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.main;
import cn.zhui.client2766255.view.WeShopFinishView;

public final class GoHomeClickListener implements View.OnClickListener {
    public GoHomeClickListener(final WeShopFinishView pageView) {
        this.pageView = pageView;
    }

    private WeShopFinishView pageView;

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(WeShopFinishView.getActivity(this.pageView), main.class);
        // setFlags replaces all flags, so addFlags has to come after it for both flags to survive.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(this.pageView).startActivity(intent);
    }
}

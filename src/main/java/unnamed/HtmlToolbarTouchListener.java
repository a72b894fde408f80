/*
 * Touch listener for the HTML page. When the page config enables hiding on touch and the toolbar
 * is visible, it hides the toolbar and shows the drag handle and overlay; HtmlDragTouchListener's
 * tap handling later reverses this.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.HtmlModeActivity;

final class HtmlToolbarTouchListener implements android.view.View.OnTouchListener {

    private HtmlViewSetup setup;

    HtmlToolbarTouchListener(HtmlViewSetup htmlViewSetup) {
        super();
        setup = htmlViewSetup;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        if (setup.host.activity.pageConfig.hideToolbarOnTouch
                && HtmlModeActivity.getToolbar(setup.host.activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getToolbar(setup.host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getDragHandle(setup.host.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getDragOverlay(setup.host.activity).setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            // Focus is requested on press and release so the touched view takes input, and
            // returning false leaves the touch to the view's own handling.
            if (!view.hasFocus())
                view.requestFocus();
            break;
        }
        return false;
    }
}

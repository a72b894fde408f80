package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.HtmlModeActivity;

/**
 * Lets the user drag the html-mode handle vertically, and restores the toolbar when the handle is
 * tapped without moving.
 */
final class HtmlDragTouchListener implements android.view.View.OnTouchListener {
    private HtmlViewSetup setup;

    HtmlDragTouchListener(HtmlViewSetup htmlviewsetup) {
        super();
        setup = htmlviewsetup;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        switch (motionevent.getAction()) {
        // ACTION_DOWN (0) records the start Y and clears the moved flag.
        case 0:
            HtmlModeActivity.setLastTouchY(setup.host.activity, (int) motionevent.getRawY());
            HtmlModeActivity.setMoved(setup.host.activity, false);
            HtmlModeActivity.setTouching(setup.host.activity, true);
            break;

        // ACTION_UP (1) reshows the toolbar and hides the handle and overlay (0 is VISIBLE, 8 is
        // GONE) if it was hidden and no drag took place.
        case 1:
            if (!HtmlModeActivity.isMoved(setup.host.activity)
                    && HtmlModeActivity.getToolbar(setup.host.activity).getVisibility() != 0) {
                HtmlModeActivity.getToolbar(setup.host.activity).setVisibility(0);
                HtmlModeActivity.getDragHandle(setup.host.activity).setVisibility(8);
                HtmlModeActivity.getDragOverlay(setup.host.activity).setVisibility(8);
            }
            HtmlModeActivity.setTouching(setup.host.activity, false);
            break;

        // ACTION_MOVE (2): i is the Y distance since the last recorded point, and both bounds move
        // by it.
        case 2:
            int i = (int) motionevent.getRawY() - HtmlModeActivity.getLastTouchY(setup.host.activity);
            int j = HtmlModeActivity.getDragHandle(setup.host.activity).getLeft();
            int k = view.getLeft();
            int l = view.getTop() + i;
            int i1 = HtmlModeActivity.getDragHandle(setup.host.activity).getRight();
            int j1 = view.getRight();
            int k1 = i + view.getBottom();
            // Moves of 5 pixels or less are ignored, so small jitter does not count as a drag.
            if (HtmlModeActivity.isTouching(setup.host.activity)
                    && (Math.abs(l - view.getTop()) > 5 || Math.abs(k1
                            - view.getBottom()) > 5)) {
                // Clamping at the top keeps the height: a top of -20 becomes 0 and the bottom
                // becomes the view height.
                if (l < 0) {
                    k1 = 0 + view.getHeight();
                    l = 0;
                }
                // Clamping at getMaxBottom also keeps the height, by pulling the top back up.
                if (k1 > HtmlModeActivity.getMaxBottom(setup.host.activity)) {
                    k1 = HtmlModeActivity.getMaxBottom(setup.host.activity);
                    l = k1 - view.getHeight();
                }
                view.layout(k, l, j1, k1);
                // The drag handle follows the view's new vertical bounds but keeps its own
                // horizontal ones.
                HtmlModeActivity.getDragHandle(setup.host.activity).layout(j, l, i1, k1);
                // The last Y is updated only after an applied move, so ignored small moves add up
                // until they pass 5.
                HtmlModeActivity.setLastTouchY(setup.host.activity, (int) motionevent.getRawY());
                HtmlModeActivity.setMoved(setup.host.activity, true);
            }
            break;
        }
        // Returning false leaves the event to other handlers as well.
        return false;
    }
}

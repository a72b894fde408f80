/*
 * Touch listener that lets the user drag a view vertically on the HTML page screen, moving the
 * drag handle with it, and restores the toolbar on a tap. Its state lives in the host
 * HtmlModeActivity: the last raw Y, a moved flag and a touching flag. Down sets them, move reads
 * and advances them, and up clears touching. Returning false leaves each event to other handlers
 * as well.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.HtmlModeActivity;

final class HtmlDragTouchListener implements android.view.View.OnTouchListener {
    private HtmlViewSetup setup;

    HtmlDragTouchListener(HtmlViewSetup htmlViewSetup) {
        super();
        setup = htmlViewSetup;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
        // ACTION_DOWN records the start Y and clears the moved flag.
        case MotionEvent.ACTION_DOWN:
            HtmlModeActivity.setLastTouchY(setup.host.activity, (int) event.getRawY());
            HtmlModeActivity.setMoved(setup.host.activity, false);
            HtmlModeActivity.setTouching(setup.host.activity, true);
            break;

        // ACTION_UP reshows the toolbar and hides the handle and overlay if it was hidden and no
        // drag took place.
        case MotionEvent.ACTION_UP:
            if (!HtmlModeActivity.isMoved(setup.host.activity)
                    && HtmlModeActivity.getToolbar(setup.host.activity).getVisibility() != View.VISIBLE) {
                HtmlModeActivity.getToolbar(setup.host.activity).setVisibility(View.VISIBLE);
                HtmlModeActivity.getDragHandle(setup.host.activity).setVisibility(View.GONE);
                HtmlModeActivity.getDragOverlay(setup.host.activity).setVisibility(View.GONE);
            }
            HtmlModeActivity.setTouching(setup.host.activity, false);
            break;

        // ACTION_MOVE: dy is the Y distance since the last recorded point, and both bounds move
        // by it.
        case MotionEvent.ACTION_MOVE:
            int dy = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(setup.host.activity);
            int handleLeft = HtmlModeActivity.getDragHandle(setup.host.activity).getLeft();
            int left = view.getLeft();
            int top = view.getTop() + dy;
            int handleRight = HtmlModeActivity.getDragHandle(setup.host.activity).getRight();
            int right = view.getRight();
            int bottom = dy + view.getBottom();
            // Moves of 5 px or less are ignored and do not advance the last Y, so small jitters
            // add up until the total passes the threshold; a tap with only such jitter still
            // counts as unmoved on ACTION_UP.
            if (HtmlModeActivity.isTouching(setup.host.activity)
                    && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom
                            - view.getBottom()) > 5)) {
                // Pinning the top at 0 keeps the view's height by setting bottom to that height.
                if (top < 0) {
                    bottom = view.getHeight();
                    top = 0;
                }
                // Example: with maxBottom 800 and height 100, a move to bottom 830 pins bottom at
                // 800 and top at 700.
                if (bottom > HtmlModeActivity.getMaxBottom(setup.host.activity)) {
                    bottom = HtmlModeActivity.getMaxBottom(setup.host.activity);
                    top = bottom - view.getHeight();
                }
                view.layout(left, top, right, bottom);
                // The handle takes the view's new top and bottom but keeps its own left and right.
                HtmlModeActivity.getDragHandle(setup.host.activity).layout(handleLeft, top, handleRight, bottom);
                HtmlModeActivity.setLastTouchY(setup.host.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(setup.host.activity, true);
            }
            break;
        }
        return false;
    }
}

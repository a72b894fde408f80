package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.HtmlModeActivity;
import cn.zhui.client2766255.R;

/**
 * Lets a view be dragged up and down inside the HTML-mode activity, with the activity's floating
 * view following it. Drag state (last Y, touching, moved) lives in the activity and goes through
 * its static accessors. A touch that ends without a drag counts as a tap: it goes back in the
 * WebView history if it can, otherwise it shows an exit dialog wired to the exit and cancel
 * listeners.
 */
final class HtmlModeTouchListener implements View.OnTouchListener {
    final HtmlViewHost owner;

    HtmlModeTouchListener(HtmlViewHost host) {
        this.owner = host;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        boolean returnValue = false;

        switch (e.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Raw Y is measured on the screen, so it stays valid while the view itself moves under
            // the finger.
            HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)e.getRawY());
            HtmlModeActivity.setTouching(this.owner.parent.activity, true);
            HtmlModeActivity.setMoved(this.owner.parent.activity, false);
            break;
        case MotionEvent.ACTION_MOVE:
            // The delta is taken from the last Y at which a move was applied, not from the
            // previous event.
            int mMoveLen = (int)e.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.parent.activity);
            int l = v.getLeft();
            int xl = HtmlModeActivity.getFloatingView(this.owner.parent.activity).getLeft();
            int t = v.getTop() + mMoveLen;
            int r = v.getRight();
            int xr = HtmlModeActivity.getFloatingView(this.owner.parent.activity).getRight();
            int b = v.getBottom() + mMoveLen;
            // Both differences equal the delta, so the view moves only when it is over 5 px. A 3
            // px drift leaves lastTouchY unchanged, so small moves add up until they pass 5 and a
            // tap with slight jitter still counts as a tap.
            if (HtmlModeActivity.isTouching(this.owner.parent.activity) && (Math.abs(t - v.getTop()) > 5 || Math.abs(b - v.getBottom()) > 5)) {
                // check corners of box
                if (t < 0) {
                    // Clamps at the top while keeping the height. For example, top 10 with a delta
                    // of -30 gives -20, which becomes 0..height.
                    t = 0;
                    b = v.getHeight();
                }
                // Clamps the bottom to the activity's maximum and moves the top up by the view's
                // height.
                if (b > HtmlModeActivity.getMaxBottom(this.owner.parent.activity)) {
                    b = HtmlModeActivity.getMaxBottom(this.owner.parent.activity);
                    t = b - v.getHeight();
                }
                v.layout(l, t, r, b);
				// The floating view keeps its own left and right but takes the dragged view's new
				// top and bottom.
				HtmlModeActivity.getFloatingView(this.owner.parent.activity).layout(xl, t, xr, b);
                HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)e.getRawY());
                HtmlModeActivity.setMoved(this.owner.parent.activity, true);
            }
            break;
        case MotionEvent.ACTION_UP:
            // a tap without dragging goes back in the page history or asks to exit
            if (!HtmlModeActivity.isMoved(this.owner.parent.activity)) {
                if (owner.parent.activity.webView.canGoBack()) {
                    owner.parent.activity.webView.goBack();
                    // Only this branch returns true, and every other path returns false.
                    returnValue = true;
                } else {
                    new AlertDialog.Builder(owner.parent.activity)
                    .setIcon(R.drawable.warning)
                    .setTitle(R.string.Exit_)
                    .setMessage(R.string.Exit_now)
                    .setPositiveButton(R.string.OK, new ExitDialogClickListener(this))
                    .setNegativeButton(R.string.Cancel, new ExitCancelClickListener(this))
                    .show();
                }
            } else {
                HtmlModeActivity.setTouching(this.owner.parent.activity, false);
            }
        }
        // Returning false lets the view's own touch handling run as well.
        return returnValue;
    }
}

/*
 * Drives the pull-to-refresh header from the view's pull-state distance. During a move with a
 * negative distance the header's top margin follows half the pull, showing the refresh hint past
 * -100; on release a pull past -100 refreshes, otherwise the hint hides. On release or an outside
 * touch SlideAnimationTask slides the header back. Returning false leaves the event unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

public final class SlideTouchListener implements View.OnTouchListener {
	private WeShopPersonalCenterView view;
	
	public SlideTouchListener(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
    	if (event.getAction() == MotionEvent.ACTION_UP) {
			if (WeShopPersonalCenterView.getPullState(this.view).distance < -100) {
				WeShopPersonalCenterView.refresh(this.view);
			} else {
				WeShopPersonalCenterView.getRefreshHint(this.view).setVisibility(View.GONE);
			}
		}
		LinearLayout.LayoutParams li = (LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderLayout(this.view).getLayoutParams();
		if (WeShopPersonalCenterView.getPullState(this.view).distance < 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
			if (WeShopPersonalCenterView.getPullState(this.view).distance < -100) {
				WeShopPersonalCenterView.getRefreshHint(this.view).setVisibility(View.VISIBLE);
			}
			// With 150 dp at 300 px and a distance of -120, the margin is -(300 + -60) = -240.
			li.setMargins(
				0, 
				-(DensityUtil.dipToPx(WeShopPersonalCenterView.getActivity(this.view), 150.0F) + WeShopPersonalCenterView.getPullState(this.view).distance / 2),
				0, 
				0);
			WeShopPersonalCenterView.getHeaderLayout(this.view).setLayoutParams(li);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			// Continuing that example, 300 - 240 = 60 px remain, which at -10 per step takes 6
			// steps.
			int speed = DensityUtil.dipToPx(WeShopPersonalCenterView.getActivity(this.view), 150.0F) - Math.abs(((LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderLayout(this.view).getLayoutParams()).topMargin);
			new SlideAnimationTask(this.view).execute(new Integer[]{speed, -10});
		}
    	
    	return false;
    }
}

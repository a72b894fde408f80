/*
 * Builds the advert screen on the UI thread. It sets the advert layout as content, creates a fresh
 * root layout, and styles the centre, column and background layouts. For advert types 0 and 1 it
 * also adds the close button and bottom bar and starts an IconLoadTask2 on the configured image
 * URL.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2766255.PhoneGap;

final class AdvShowTask implements Runnable {
final SplashAdvTask parent;
	
	AdvShowTask(SplashAdvTask parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.phoneGap.setContentView( PhoneGap.getAdvLayout(parent.phoneGap) );
		PhoneGap.setRootLayout(parent.phoneGap, new LinearLayout(parent.phoneGap));
		PhoneGap.getRootLayout(parent.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		PhoneGap.getCenterLayout(parent.phoneGap).setGravity(Gravity.CENTER);
		PhoneGap.getColumnLayout(parent.phoneGap).setOrientation(LinearLayout.VERTICAL);
		PhoneGap.getBackgroundLayout(parent.phoneGap).setBackgroundColor(parent.phoneGap.config.backgroundColor);
		
		// Only when closeOnTouch is set does a touch on the touch layout close the advert early.
		if ( parent.phoneGap.config.closeOnTouch ) {
			PhoneGap.getTouchLayout(parent.phoneGap).setOnTouchListener(new AdvTouchListener(this));
		}
		
		switch (parent.phoneGap.config.advType) {
			case 0:
			case 1:
				PhoneGap.setAdvImage(parent.phoneGap, new ImageView(parent.phoneGap));
				PhoneGap.getAdvImage(parent.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, 
						ViewGroup.LayoutParams.WRAP_CONTENT));
				PhoneGap.getButtonLayout(parent.phoneGap).addView(PhoneGap.getCloseButton(parent.phoneGap));
				PhoneGap.getBottomLayout(parent.phoneGap).addView(PhoneGap.getBottomBar(parent.phoneGap));
				
				// The task's onPostExecute counts down the advert-shown latch that SplashAdvTask
				// waits on, whether or not the image loaded.
				new IconLoadTask2(parent.phoneGap, parent.phoneGap, PhoneGap.getIconView(parent.phoneGap), parent.phoneGap.config.items).execute(new String[]{parent.phoneGap.config.imageUrl});
				break;
			// Other advert types build the frame but start no image load.
			default:
				break;
		}
	}
}

/*
 * Moves a MyScrollViewTo toward offset zero: each message adds one step, scrolls there and
 * schedules the next message 5 ms later, stopping at zero or when auto scrolling is off.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2766255.component.MyScrollViewTo;

public final class ScrollHandler extends Handler {

	private MyScrollViewTo scroller;

	public ScrollHandler(MyScrollViewTo scrollviewTo) {
		scroller = scrollviewTo;
	}

	public final void handleMessage(Message message) {
		if(MyScrollViewTo.getOffset(this.scroller) != 0 && MyScrollViewTo.isAutoScrolling(this.scroller)) {
			MyScrollViewTo.addOffset(this.scroller, MyScrollViewTo.getStep(this.scroller));
			// A step that crosses zero is clamped; e.g. offset -30 with step 20 reaches -10, then
			// 10, which becomes 0.
			if(((MyScrollViewTo.getStep(this.scroller) < 0) && (MyScrollViewTo.getOffset(this.scroller) < 0)) || ((MyScrollViewTo.getStep(this.scroller) > 0) && (MyScrollViewTo.getOffset(this.scroller) > 0))) {
				MyScrollViewTo.setOffset(this.scroller, 0);
			}

			MyScrollViewTo.getScrollView(this.scroller).scrollTo(0, MyScrollViewTo.getOffset(this.scroller));
			sendEmptyMessageDelayed(0, 5L);
		}
	}

}

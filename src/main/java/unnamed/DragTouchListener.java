package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Shows an options row as pressed while a finger is on it. */
final class DragTouchListener implements View.OnTouchListener {
	DragTouchListener(OptionListAdapter adapter, int position) {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Down and move press the row; up and cancel release it.
		view.setPressed(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE);
		// False keeps the row's click working.
		return false;
	}
}

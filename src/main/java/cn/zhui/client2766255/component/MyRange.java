/*
 * Pairs a number-only input with a label that shows the allowed range, and hands text changes to
 * RangeTextWatcher. The static accessors expose the input, the maximum and the listener to other
 * classes.
 */
package cn.zhui.client2766255.component;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.RangeTextWatcher;

/** A number input kept within 0 to its maximum. */
public final class MyRange extends LinearLayout {
	/** Told each new value. */
	public interface RangeListener {
		void onValueChanged(int value);
	}

	private final EditText input;
	private final int max;
	private RangeListener rangeListener;

	public MyRange(Context context, int max) {
		super(context);
		this.max = max;
		input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Zero width with weight 1 lets the input take all the space the limit label leaves.
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		TextView limit = new TextView(context);
		limit.setText("0 - " + max);
		addView(limit);
		input.addTextChangedListener(new RangeTextWatcher(this));
	}

	public void setRangeListener(RangeListener listener) {
		rangeListener = listener;
	}

	/** The number entered, 0 while there is none. */
	public int getCount() {
		// Empty text reads as 0. Other text is parsed as an int, so a number beyond int range
		// throws NumberFormatException.
		return input.getText().length() == 0 ? 0 : Integer.parseInt(input.getText().toString());
	}

	public static EditText getInput(MyRange range) {
		return range.input;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}

	public static RangeListener getRangeListener(MyRange range) {
		return range.rangeListener;
	}
}

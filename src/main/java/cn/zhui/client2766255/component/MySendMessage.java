/*
 * Builds a message row of a weighted input and a send label, and a click on the label goes to
 * SendClickListener. The input, the listener and the input method manager are exposed through
 * static accessors. The host receives sends through setSendListener, and until one is set the
 * listener is null.
 */
package cn.zhui.client2766255.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.R;
import unnamed.SendClickListener;

/** A message's input with its send button; the send goes to the listener. */
public class MySendMessage extends LinearLayout {
	/** Told to send the input's message. */
	public interface SendListener {
		void onSend();
	}

	private final EditText input;
	private SendListener sendListener;

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		input = new EditText(context);
		input.setHint(R.string.message_hint);
		// Zero width with weight 1 gives the input the space the send label leaves.
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		TextView send = new TextView(context);
		// A fixed id lets the send label be found with findViewById.
		send.setId(R.id.message_send);
		send.setText(R.string.detail_comment_send);
		send.setPadding(16, 16, 16, 16);
		send.setOnClickListener(new SendClickListener(this));
		addView(send);
	}

	public void setSendListener(SendListener listener) {
		sendListener = listener;
	}

	public String getMessage() {
		return input.getText().toString();
	}

	public void setMessage(String message) {
		input.setText(message);
	}

	public static EditText getInput(MySendMessage view) {
		return view.input;
	}

	public static SendListener getSendListener(MySendMessage view) {
		return view.sendListener;
	}

	public static InputMethodManager getInputManager(MySendMessage view) {
		// Fetched from the context on each call rather than kept in a field.
		return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}

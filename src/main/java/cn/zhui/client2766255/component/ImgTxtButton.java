/*
 * Builds a vertical, centred, focusable and clickable button from an icon above a label. It
 * attaches touch and focus listeners that recolour it, and the right flag chooses the B pair of
 * listeners instead of the plain pair.
 */
package cn.zhui.client2766255.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.R;
import unnamed.ImgButtonFocusColorListener;
import unnamed.ImgButtonFocusColorListenerB;
import unnamed.ImgButtonTouchColorListener;
import unnamed.ImgButtonTouchColorListenerB;

/** A button of an icon over a text whose colour shows touch and focus. */
public class ImgTxtButton extends LinearLayout {
	public ImgTxtButton(Context context, int icon, int text, boolean right) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setFocusable(true);
		setClickable(true);
		ImageView image = new ImageView(context);
		image.setImageResource(icon);
		addView(image);
		TextView label = new TextView(context);
		// The tag gives the label a name that lets code holding the button find it with
		// findViewWithTag.
		label.setTag("mText");
		label.setText(text);
		label.setTextColor(getResources().getColor(R.color.button_text));
		addView(label);
		if (right) {
			setOnTouchListener(new ImgButtonTouchColorListenerB(this));
			setOnFocusChangeListener(new ImgButtonFocusColorListenerB(this));
		} else {
			setOnTouchListener(new ImgButtonTouchColorListener(this));
			setOnFocusChangeListener(new ImgButtonFocusColorListener(this));
		}
	}
}

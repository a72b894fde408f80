/*
 * Inflates the text input layout into itself and exposes its icon, button, edit field and counter
 * label as public fields. CharCountWatcher reads editText and counter through these fields. The
 * ActionView argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.view.ActionView;

public final class ImageTextInputLayout extends LinearLayout {
   public ImageView icon;
   public Button button;
   public EditText editText;
   public TextView counter;

   public ImageTextInputLayout(ActionView view, Context context) {
      super(context);
      this.inflate(context, R.layout.text_input, this);
      this.icon = (ImageView)this.findViewById(R.id.input_icon);
      this.button = (Button)this.findViewById(R.id.input_button);
      this.editText = (EditText)this.findViewById(R.id.input_text);
      this.counter = (TextView)this.findViewById(R.id.input_counter);
   }
}

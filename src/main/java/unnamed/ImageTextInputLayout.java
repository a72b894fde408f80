package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.view.ActionView;

/**
 * Inflated input row; CharCountWatcher uses editText and counter from it.
 */
public final class ImageTextInputLayout extends LinearLayout {
   public ImageView icon;
   public Button button;
   public EditText editText;
   public TextView counter;

   public ImageTextInputLayout(ActionView view, Context context) {
      super(context);
      this.inflate(context, 2130903042, this);
      this.icon = (ImageView)this.findViewById(2131296267);
      this.button = (Button)this.findViewById(2131296268);
      this.editText = (EditText)this.findViewById(2131296269);
      this.counter = (TextView)this.findViewById(2131296270);
   }
}

/*
 * Keeps a text field's counter label in step with the text length and cuts the text to 140
 * characters, showing the counter in red once a cut happens.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2766255.view.ActionView;

public final class CharCountWatcher implements TextWatcher {
   private ActionView activity;
   private ImageTextInputLayout views;

   public CharCountWatcher(ActionView view, ImageTextInputLayout views) {
      this.activity = view;
      this.views = views;
   }

   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      // The counter shows the length followed by a string resource suffix.
      this.views.counter.setText(this.views.editText.getText().length() + this.activity.getResources().getString(R.string.char_count));
      if(this.views.editText.getText().length() > 140) {
         // setText re-enters this watcher. The nested pass sees exactly 140 characters, writes 140
         // to the counter and sets the normal colour; back in the outer call, the next line then
         // turns the counter red.
         this.views.editText.setText(this.views.editText.getText().subSequence(0, 140));
         this.views.counter.setTextColor(Color.RED);
      } else {
         this.views.counter.setTextColor(this.activity.getResources().getColor(R.color.counter_text));
      }

   }

   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

   public final void afterTextChanged(Editable editable) {
      if(this.views.editText.getText().length() > 140) {
         this.views.editText.getText().subSequence(0, 140);
      }

   }
}

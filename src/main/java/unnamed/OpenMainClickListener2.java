package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.main;

/**
 * Returns to the main activity from the menu after closing it.
 */
final class OpenMainClickListener2 implements View.OnClickListener {
   private MenuBarAdapter adapter;

   OpenMainClickListener2(MenuBarAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onClick(View view) {
      this.adapter.menuBar.toggle();
      Intent intent = new Intent(this.adapter.activity, main.class);
      // An existing main instance is reused and the activities above it are cleared.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      this.adapter.activity.startActivity(intent);
   }
}

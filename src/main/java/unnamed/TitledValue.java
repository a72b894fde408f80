/*
 * Holder that pairs a title with a value; the ActionView argument is ignored.
 */
package unnamed;

import cn.zhui.client2766255.view.ActionView;

public final class TitledValue {
   public String title;
   public String value;

   public TitledValue(ActionView view, String title, String value) {
      this.title = title;
      this.value = value;
   }
}

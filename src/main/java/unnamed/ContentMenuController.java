package unnamed;

import android.view.Menu;

import cn.zhui.client2766255.view.ContentShowView;

/**
 * Stores an options menu on the content view, then reloads that menu.
 */
public class ContentMenuController {
    public final ContentShowView contentView;

    public ContentMenuController(ContentShowView contentView) {
        this.contentView = contentView;
    }

    public void updateMenu(Menu menu) {
        contentView.mMenu = menu;
        // Passes true exactly when OrgURL is non-empty. OrgURL must not be null here.
        contentView.reloadMenu(!contentView.OrgURL.equals(""));
    }
}

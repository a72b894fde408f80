/*
 * Closes the options menu of the activity held by the given content view whenever the attached
 * menu item is clicked. Returning false leaves the click unconsumed, so normal item handling still
 * runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2766255.view.ContentShowView;

/**
 * 关闭选项菜单事件监听器
 */
public final class CloseOptionsMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView contentView;

    public CloseOptionsMenuListener(ContentShowView view) {
        contentView = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        contentView.context.closeOptionsMenu();

        return false;
    }
}

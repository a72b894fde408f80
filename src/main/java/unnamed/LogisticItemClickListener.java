/*
 * Switches the logistic tab. A click marks only the chosen ActionItem2 as selected and redraws the
 * tabs into the view's tab layout. It then starts LogisticLoadTask on a new thread, which reads
 * this listener's view and chosen item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopLogisticView;

import java.util.List;

/**
 * 物流切换事件
 */
public final class LogisticItemClickListener implements View.OnClickListener {
    final WeShopLogisticView logisticView;
    private List items;
    final ActionItem2 selectedItem;

    public LogisticItemClickListener(WeShopLogisticView weShopLogisticView, List list, ActionItem2 actionItem2) {
        logisticView = weShopLogisticView;
        items = list;
        selectedItem = actionItem2;
    }

    @Override
    public final void onClick(View v) {
        // Clearing every flag first leaves exactly one selected item.
        for (int i = 0; i < items.size(); i++) {
            ((ActionItem2) items.get(i)).selected = false;
        }
        selectedItem.selected = true;
        logisticView.bindTabs(items, WeShopLogisticView.getTabLayout(logisticView));

        new Thread(new LogisticLoadTask(this)).start();
    }
}

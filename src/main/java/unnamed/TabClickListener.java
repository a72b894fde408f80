/*
 * Tab tap handler that records the tapped tab as selected on the grid view and then refreshes the
 * tabs. Doing it in that order means a redraw that reads the selected index sees the new tab.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.CListGridView;

final class TabClickListener implements View.OnClickListener {
    private TabListAdapter adapter;
    private ActionItem2 tab;
    
    TabClickListener(TabListAdapter adapter, ActionItem2 tab) {
        this.adapter = adapter;
        this.tab = tab;
    }
    
    @Override
    public final void onClick(View v) {
        CListGridView.selectTab(this.adapter.gridView, this.tab);
        
        CListGridView.refreshTabs(this.adapter.gridView);
    }
}

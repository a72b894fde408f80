/*
 * Item click handler for the grid. It looks up the clicked ChoiceModel by position in the list
 * given to the constructor, so that list must be in the same order the grid shows, and it
 * dispatches one of the item's actions through ActionDispatcher with the page's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2766255.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleGridItemClickListener implements
        AdapterView.OnItemClickListener {

    public ModuleGridItemClickListener(ModulePageLayout moduleLayout,
            ArrayList itemList) {
        moduleroot = moduleLayout;
        items = itemList;
    }

    @Override
    public final void onItemClick(AdapterView parent,
            View view, int position, long id) {
        // A null or empty action list makes the click do nothing.
        if (((ChoiceModel) items.get(position)).actions == null
                || ((ChoiceModel) items.get(position)).actions.size() <= 0)
            return;

        ChoiceModel choiceModel = (ChoiceModel) items.get(position);
        ActionItem2 actionItem = choiceModel.actions.get(0);

        for (int i = 0; i < choiceModel.actions.size(); i++) {
            if (choiceModel.actions.get(i).isDefault) {
                actionItem = choiceModel.actions.get(i);
                break;
            }
        }

        // Example: actions [A, B marked isDefault] send B with an InnerItem wrapping the choice,
        // while a lone [A] sends A with null.
        if (choiceModel.actions.size() > 1) {
            InnerItem innerItem = new InnerItem(true, null, choiceModel);
            ActionDispatcher.dispatch(ModulePageLayout.getActivity(moduleroot), actionItem, innerItem);
            return;
        }

        if (choiceModel.actions.size() == 1 && actionItem != null) {
            ActionDispatcher.dispatch(ModulePageLayout.getActivity(moduleroot), actionItem, null);
        }
    }

    private ModulePageLayout moduleroot;
    private ArrayList items;
}

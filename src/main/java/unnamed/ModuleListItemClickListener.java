/*
 * Item click handler for the list. It takes the ChoiceModel at the clicked position in the
 * constructor's list and dispatches one of its actions through ActionDispatcher, using the page's
 * activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2766255.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleListItemClickListener implements AdapterView.OnItemClickListener {

    public ModuleListItemClickListener(ModulePageLayout moduleLayout,
            ArrayList itemList) {
        moduleroot = moduleLayout;
        items = itemList;
    }

    @Override
    public final void onItemClick(AdapterView parent,
            View view, int position, long id) {
        // An item with no actions, whether the list is null or empty, ignores the click.
        if (((ChoiceModel) items.get(position)).actions == null
                || ((ChoiceModel) items.get(position)).actions.size() <= 0)
            return;

        ChoiceModel choiceModel = (ChoiceModel) items.get(position);
        ActionItem2 actionItem = choiceModel.actions.get(0);

        // prefer the action flagged as default
        for (int i = 0; i < choiceModel.actions.size(); i++) {
            if (choiceModel.actions.get(i).isDefault) {
                actionItem = choiceModel.actions.get(i);
                break;
            }
        }

        // Example: for [A, B, C] with C marked default, C is sent together with an InnerItem that
        // wraps the whole choice. For a single [A], A is sent with null. Without any default, the
        // first action is used.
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

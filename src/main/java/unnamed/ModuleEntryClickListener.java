/*
 * Runs the actions of one ChoiceModel when its view is clicked. It picks the first action marked
 * isDefault, or the first action when none is marked, and hands it to ActionDispatcher together
 * with the page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.component.ModulePageLayout;

public final class ModuleEntryClickListener implements View.OnClickListener {

    public ModuleEntryClickListener(ModulePageLayout moduleLayout,
            ChoiceModel choiceModel) {
        moduleroot = moduleLayout;
        item = choiceModel;
    }

    @Override
    public final void onClick(View view) {
        if (item.actions != null && item.actions.size() > 0) {
            ActionItem2 actionItem = item.actions.get(0);

            for (int i = 0; i < item.actions.size(); i++) {
                if (item.actions.get(i).isDefault) {
                    actionItem = item.actions.get(i);
                    break;
                }
            }

            // With several actions, the whole ChoiceModel is passed along wrapped in an InnerItem;
            // a single action is sent with null. Example: [A, B marked default] sends B with an
            // InnerItem, while [A] sends A alone.
            if (item.actions.size() > 1) {
                InnerItem innerItem = new InnerItem(true, null, item);
                ActionDispatcher.dispatch(ModulePageLayout.getActivity(moduleroot), actionItem, innerItem);
                return;
            }

            if (item.actions.size() == 1 && actionItem != null) {
                ActionDispatcher.dispatch(ModulePageLayout.getActivity(moduleroot), actionItem, null);
            }
        }
    }

    private ModulePageLayout moduleroot;
    private ChoiceModel item;
}

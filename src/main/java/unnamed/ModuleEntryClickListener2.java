/*
 * Click handler for a ChoiceModel that chooses an action the same way as ModuleEntryClickListener.
 * A null or empty action list does nothing; otherwise the action flagged isDefault, or else the
 * first action, is dispatched through ActionDispatcher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.component.ModulePageLayout;

public final class ModuleEntryClickListener2 implements View.OnClickListener
{
    public ModuleEntryClickListener2(ModulePageLayout moduleLayout,
            ChoiceModel choiceModel)
    {
        moduleroot = moduleLayout;
        item = choiceModel;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.item.actions == null || this.item.actions.size() <= 0)
        {
            return;
        }

        ActionItem2 actionItem = this.item.actions.get(0);
        // Only the first isDefault match counts; the break ignores any later ones.
        for (int i = 0; i < this.item.actions.size(); i++)
        {
            if (this.item.actions.get(i).isDefault)
            {
                actionItem = this.item.actions.get(i);
                break;
            }
        }

        // With more than one action, the ChoiceModel is wrapped in an InnerItem and sent along
        // with the chosen action. With exactly one action, that action is sent with null.
        if (this.item.actions.size() > 1)
        {
            InnerItem innerItem = new InnerItem(true, null, this.item);
            ActionDispatcher.dispatch(ModulePageLayout.getActivity(moduleroot), actionItem, innerItem);
        }
        else if ((this.item.actions.size() == 1) && (actionItem != null))
        {
            ActionDispatcher.dispatch(ModulePageLayout.getActivity(moduleroot), actionItem, null);
        }

    }

    private ModulePageLayout moduleroot;
    private ChoiceModel item;
}

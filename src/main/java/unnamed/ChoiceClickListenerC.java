/*
 * Sends one action of a choice model to the dispatcher when a view is clicked, with the page
 * layout's activity as context; null or empty action lists are ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.component.ModulePageLayout;

public final class ChoiceClickListenerC implements View.OnClickListener {

	private ModulePageLayout pageLayout;
	private ChoiceModel choiceModel;

	public ChoiceClickListenerC(ModulePageLayout pageLayout, ChoiceModel choiceModel) {
		this.pageLayout = pageLayout;
		this.choiceModel = choiceModel;
	}

	@Override
	public final void onClick(View v) {
		if(choiceModel.actions != null && choiceModel.actions.size() > 0) {
			ActionItem2 item = choiceModel.actions.get(0);
			// Picks the first action marked isDefault, else keeps the action at index 0; e.g.
			// flags true, true pick index 0.
			for(int i = 0; i < choiceModel.actions.size(); i++) {
				if (choiceModel.actions.get(i).isDefault) {
					item = choiceModel.actions.get(i);
					break;
				}
			}
			// More than one action adds an InnerItem holding the choice, so the whole choice
			// travels with the chosen action; one action goes alone.
			if(choiceModel.actions.size() > 1) {
				InnerItem innerItem = new InnerItem(true, null, choiceModel);
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(pageLayout), item, innerItem);
			} else if(choiceModel.actions.size() == 1 && item != null) {
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(pageLayout), item, null);
			}
		}
	}
	
}

package unnamed;

import android.view.View;

import cn.zhui.client2766255.component.ModulePageLayout;

public final class ChoiceClickListenerB implements View.OnClickListener {

	private ModulePageLayout pageLayout;
	private ChoiceModel choiceModel;

	public ChoiceClickListenerB(ModulePageLayout pageLayout, ChoiceModel choiceModel) {
		this.pageLayout = pageLayout;
		this.choiceModel = choiceModel;
	}

	@Override
	public final void onClick(View v) {
		if(choiceModel.items != null && choiceModel.items.size() > 0) {
			// This defaults to the first item. The first item flagged selected replaces it.
			ActionItem2 item = (ActionItem2)choiceModel.items.get(0);
			for(int i = 0; i < choiceModel.items.size(); i++) {
				if (((ActionItem2)choiceModel.items.get(i)).selected) {
					item = (ActionItem2)choiceModel.items.get(i);
					break;
				}
			}
			// With several items, the whole choice model goes along as an InnerItem. A single item
			// is dispatched alone.
			if(choiceModel.items.size() > 1) {
				InnerItem innerItem = new InnerItem(true, null, choiceModel);
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(pageLayout), item, innerItem);
			} else if(choiceModel.items.size() == 1 && item != null) {
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(pageLayout), item, null);
			}
		}
	}

}

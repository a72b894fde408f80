/*
 * Holds a controller and a page result until it is run, then shows that result in the view's
 * result dialog using the view's activity.
 */
package unnamed;

import cn.zhui.client2766255.view.ModulePageView;

final class ModuleSuccessRunnable implements Runnable{
	private PageResult result;
	private ModulePageController controller;
	
	ModuleSuccessRunnable(ModulePageController controller,PageResult result){
		this.controller = controller;
		this.result=result;
	}
	@Override
	public final void run(){
		controller.view.showResultDialog(ModulePageView.getActivity(controller.view), result);
	};
}

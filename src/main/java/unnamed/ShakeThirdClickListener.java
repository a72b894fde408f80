/*
 * Tap handler for the footer button set by ShakeUpdateTask. It dispatches the first action of the
 * item the view holds at tap time, so that item needs at least one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.CShakeView;

final class ShakeThirdClickListener implements View.OnClickListener {
    private ShakeUpdateTask owner;
    
    ShakeThirdClickListener(ShakeUpdateTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(CShakeView.getContext(this.owner.view), CShakeView.getItem(this.owner.view).actions.get(0), null);
    }
}

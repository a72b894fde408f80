/*
 * On click, calls the send listener of a MySendMessage view and then hides the soft keyboard using
 * its input's window token; with no listener set, the click does nothing, keyboard included.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.component.MySendMessage;

public final class SendClickListener implements View.OnClickListener {

    private MySendMessage messageView;

    public SendClickListener(MySendMessage messageView) {
        this.messageView = messageView;
    }

    @Override
    public final void onClick(View v) {
        if (MySendMessage.getSendListener(this.messageView) != null) {
            MySendMessage.getSendListener(this.messageView).onSend();
            MySendMessage.getInputManager(this.messageView).hideSoftInputFromWindow(
                    MySendMessage.getInput(this.messageView).getWindowToken(), 0);
        }

    }

}

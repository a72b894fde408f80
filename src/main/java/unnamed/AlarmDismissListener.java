/*
 * Dialog button listener that finishes the AlarmAlert activity when pressed, whatever button id
 * the dialog reports.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
    private AlarmAlert alarm;

    public AlarmDismissListener(AlarmAlert alarm) {
        this.alarm = alarm;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        alarm.finish();
    }
}

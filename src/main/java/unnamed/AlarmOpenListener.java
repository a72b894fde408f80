/*
 * Dialog button listener that leaves the alarm screen for the main activity and passes the alarm's
 * fields along as intent extras.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2766255.AlarmAlert;
import cn.zhui.client2766255.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {
    private AlarmAlert alarm;
    private AlarmInfo alarmInfo;

    public AlarmOpenListener(AlarmAlert alarm, AlarmInfo alarmInfo) {
        this.alarm = alarm;
        this.alarmInfo = alarmInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Intent intent = new Intent(alarm, main.class);
        // The NEW_TASK flag is set on the intent before starting main from the alarm activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Each AlarmInfo field goes in under a fixed key and type, for example SCID as an int and
        // NewLastID as a long, so a reader must use the same names and types.
        Bundle bundle = new Bundle();
        bundle.putInt("SCID", alarmInfo.scid);
        bundle.putInt("SoftID", alarmInfo.softId);
        bundle.putLong("NewLastID", alarmInfo.newLastId);
        bundle.putString("NewContent", alarmInfo.newContent);
        bundle.putInt("ZhuiType", alarmInfo.zhuiType);
        bundle.putInt("ZhuiID", alarmInfo.zhuiId);
        intent.putExtras(bundle);

        alarm.startActivity(intent);
        // Finishing after the start closes the alarm screen, so it does not stay behind the opened
        // one.
        alarm.finish();
    }
}

/*
 * Handles toggling of the background-notification checkbox. It starts or stops the polling service
 * that matches the push_mode string resource: "http" uses CheckNewService and "socket" uses
 * TuisongService. It then updates the checkbox summary and stores the choice under
 * "bgnotification". With any other push_mode value, neither service is touched, but the summary
 * and the stored flag still change.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2766255.CheckNewService;
import cn.zhui.client2766255.LocalSettingsActivity;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyChangeListener implements android.preference.Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public BackgroundNotifyChangeListener(LocalSettingsActivity settingsActivity, 
            CheckBoxPreference checkBoxPreference)
    {
        super();
        activity = settingsActivity;
        preference = checkBoxPreference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object newValue)
    {
        // The named preferences file is edited directly in private mode, and commit writes
        // synchronously, so the flag is saved before the method returns.
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2766255_preferences", Context.MODE_PRIVATE).edit();
        // The cast to Boolean holds because a CheckBoxPreference delivers its new checked state as
        // a Boolean.
        if (((Boolean)newValue).booleanValue())
        {
            //判断当前的通知类型
            if (activity.getString(R.string.push_mode).equals("http"))//http查新处理
            {
                activity.startService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.push_mode).equals("socket"))//socket 查新处理
            {
                activity.startService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(R.string.notify_on));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        } else
        {
        	//判断当前的通知类型
            if (activity.getString(R.string.push_mode).equals("http"))//http查新处理
            {
                activity.stopService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.push_mode).equals("socket"))//socket 查新处理
            {
                activity.stopService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(R.string.notify_off));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true lets the preference also apply and store the new checked state itself.
        return true;
    }
}

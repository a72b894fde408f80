/*
 * Handles a change of the check interval. It shows the matching display name as the summary and
 * commits the raw value under "interval". In http push mode it then restarts CheckNewService by
 * stopping and starting it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2766255.CheckNewService;
import cn.zhui.client2766255.LocalSettingsActivity;

public final class IntervalChangeListener implements android.preference.Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public IntervalChangeListener(LocalSettingsActivity settingsActivity, 
            ListPreference listPreference)
    {
        super();
        activity = settingsActivity;
        preference = listPreference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object newValue)
    {
        int i = 0;
        // Linear search of the first three interval values for one equal to newValue; i ends at
        // its index, or at 3 if none of them match. Example: with values "15", "30", "60" and a
        // choice of "30", i stops at 1.
        do
        {
            if (i >= 3)
                break;
            if (activity.intervalValues[i].equals(newValue))
                break;
            i++;
        } while (true);
        preference.setSummary(activity.intervalNames[i]);
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2766255_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("interval", (String)newValue);
        editor.commit();
        if (activity.getString(R.string.push_mode).equals("http"))
        {
            activity.stopService(new Intent(activity, CheckNewService.class));
            activity.startService(new Intent(activity, CheckNewService.class));
        }
        return true;
    }
}

/*
 * Handles a change of the start-time list preference. It shows the chosen value followed by the
 * hour suffix as the summary and commits the raw value under "starttime" in the named preferences
 * file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2766255.LocalSettingsActivity;

public final class StartTimeChangeListener implements android.preference.Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public StartTimeChangeListener(LocalSettingsActivity settingsActivity, 
            ListPreference listPreference)
    {
        super();
        activity = settingsActivity;
        preference = listPreference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object newValue)
    {
        // Example: a chosen value of "8" becomes the summary "8" followed by the hour string
        // resource.
        preference.setSummary((String) newValue + activity.getString(R.string.hour));
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2766255_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("starttime", (String)newValue);
        editor.commit();
        return true;
    }
}

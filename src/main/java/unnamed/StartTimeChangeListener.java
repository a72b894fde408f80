package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2766255.LocalSettingsActivity;

/**
 * Saves the start time and shows it followed by a unit label.
 */
public final class StartTimeChangeListener implements android.preference.Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public StartTimeChangeListener(LocalSettingsActivity s, 
            ListPreference listpreference)
    {
        super();
        activity = s;
        preference = listpreference;
    }

    public final boolean onPreferenceChange(Preference preference1, Object obj)
    {
        // The new value is shown as the value plus a localized suffix.
        preference.setSummary((new StringBuilder(String.valueOf((String)obj))).append(activity.getString(R.string.hour)).toString());
        // Stored in the default preferences file under "starttime"; commit writes it right away.
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2766255_preferences", 0).edit();
        editor.putString("starttime", (String)obj);
        editor.commit();
        return true;
    }
}

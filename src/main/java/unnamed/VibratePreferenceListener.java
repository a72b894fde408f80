package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2766255.LocalSettingsActivity;
import cn.zhui.client2766255.R;

/**
 * Stores the vibrate setting when its checkbox preference changes, and updates the checkbox
 * summary to match.
 */
public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;
    private CheckBoxPreference vibratePref;

    public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference vibratePref) {
        this.activity = activity;
        this.vibratePref = vibratePref;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        // The summary shows the Y string when the new value is true and the N string otherwise.
        vibratePref.setSummary(((Boolean) value) ? this.activity.getString(R.string.ListenVibrateY) : this.activity.getString(R.string.ListenVibrateN));
        // The value is written to the preferences file named after the package with
        // "_preferences", which is the default file name PreferenceManager uses.
        activity.getSharedPreferences("cn.zhui.client2766255_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", (Boolean) value).commit();
        // Returning true accepts the change, so the preference also keeps the new value.
        return true;
    }
}

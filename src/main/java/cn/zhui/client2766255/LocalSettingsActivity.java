/*
 * Builds the settings screen in code: a notice switch, an interval list, a vibrate switch and
 * start and end hour lists. Each is seeded from the package-named preferences file and given a
 * summary from its current value. Each change listener receives its own preference. The list
 * helper gives each ListPreference its key, entries and stored value before the caller adds it to
 * the screen.
 */
package cn.zhui.client2766255;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotifyChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibratePreferenceListener;

/** The local settings: background notices, their interval, vibration and the quiet hours. */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Display names and stored values of the interval choices, read from resources in onCreate.
	 * Entries at the same index belong together. Both are filled before any listener is created.
	 */
	public String[] intervalNames;
	public String[] intervalValues;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intervalNames = getResources().getStringArray(R.array.interval_names);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		// Read with the same keys the preferences below use, so each control starts from its saved
		// value.
		SharedPreferences prefs = getSharedPreferences("cn.zhui.client2766255_preferences", Context.MODE_PRIVATE);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);

		CheckBoxPreference notify = new CheckBoxPreference(this);
		notify.setKey("bgnotification");
		notify.setTitle(R.string.setting_notify);
		screen.addPreference(notify);
		// The stored value, or false when none is stored, decides both the check mark and which
		// summary text shows.
		notify.setChecked(prefs.getBoolean("bgnotification", false));
		notify.setSummary(notify.isChecked() ? R.string.notify_on : R.string.notify_off);
		notify.setOnPreferenceChangeListener(new BackgroundNotifyChangeListener(this, notify));

		ListPreference interval = list("interval", R.string.setting_interval, intervalNames, intervalValues, prefs, "30");
		screen.addPreference(interval);
		// indexOf gives -1 when the stored value is not among intervalValues. Math.max turns that
		// into 0, so an unknown stored value shows the first name instead of throwing.
		int index = java.util.Arrays.asList(intervalValues).indexOf(interval.getValue());
		interval.setSummary(intervalNames[Math.max(0, index)]);
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));

		CheckBoxPreference vibrate = new CheckBoxPreference(this);
		vibrate.setKey("vibrate");
		vibrate.setTitle(R.string.setting_vibrate);
		screen.addPreference(vibrate);
		vibrate.setChecked(prefs.getBoolean("vibrate", false));
		vibrate.setSummary(vibrate.isChecked() ? R.string.ListenVibrateY : R.string.ListenVibrateN);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));

		// Hours 0 to 23 as text serve as both names and values of the start and end lists.
		String[] hours = new String[24];
		for (int i = 0; i < 24; i++) {
			hours[i] = String.valueOf(i);
		}
		ListPreference start = list("starttime", R.string.setting_start, hours, hours, prefs, "22");
		screen.addPreference(start);
		// The summary is the stored hour followed by the hour string: with the default "22" it
		// reads 22 plus that word.
		start.setSummary(start.getValue() + getString(R.string.hour));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		ListPreference end = list("endtime", R.string.setting_end, hours, hours, prefs, "7");
		screen.addPreference(end);
		end.setSummary(end.getValue() + getString(R.string.hour));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
	}

	/**
	 * Returns a list preference whose value is the one stored under key, or the given default when
	 * nothing is stored. The caller still adds it to the screen and sets its summary and listener.
	 */
	private ListPreference list(String key, int title, String[] names, String[] values, SharedPreferences prefs, String value) {
		ListPreference list = new ListPreference(this);
		list.setKey(key);
		list.setTitle(title);
		list.setEntries(names);
		list.setEntryValues(values);
		list.setValue(prefs.getString(key, value));
		return list;
	}
}

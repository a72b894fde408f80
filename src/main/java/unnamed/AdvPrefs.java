package unnamed;

import android.content.SharedPreferences;

/** The preferences where the splash advert keeps when it last showed. */
public final class AdvPrefs {
	private final SharedPreferences prefs;

	public AdvPrefs(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public void putString(String key, String value) {
		// commit writes synchronously, so a read right after sees the new value.
		prefs.edit().putString(key, value).commit();
	}
}

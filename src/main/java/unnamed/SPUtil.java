/*
 * Wraps the private "app" SharedPreferences. Reads give false or an empty string for missing keys,
 * and each write is committed on its own.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own settings, kept in the "app" preferences. */
public final class SPUtil {
	private final SharedPreferences prefs;

	public SPUtil(Context context) {
		this.prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE);
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public void putBoolean(String key, boolean value) {
		// commit writes to disk before returning, so each put blocks the calling thread.
		prefs.edit().putBoolean(key, value).commit();
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}
}

package unnamed;

import android.content.Intent;

/** Told of the results that come back to its owner's activity. */
public interface ActivityResultListener {
	/**
	 * Gets the request code, result code and data that reached the owner's activity.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);
}

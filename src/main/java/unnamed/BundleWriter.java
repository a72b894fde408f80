package unnamed;

import android.os.Bundle;

/** Writes its owner's values into a bundle. */
public interface BundleWriter {
	/**
	 * Writes into the bundle passed in, which the caller owns.
	 */
	void fillBundle(Bundle bundle);
}

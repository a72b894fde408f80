package unnamed;

/** Told that the user is done with a screen. */
public interface OnDoneListener {
	/**
	 * Carries no data; what done means is up to the listener.
	 */
	void onDone();
}

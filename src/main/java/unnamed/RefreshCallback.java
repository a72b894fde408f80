package unnamed;

/** Called when its owner refreshes. */
public interface RefreshCallback {
	/**
	 * Carries no data; what to reload is up to the callee.
	 */
	void onRefresh();
}

package unnamed;

/** Called when its owner's screen is destroyed. */
public interface DestroyCallback {
	/**
	 * Takes no arguments, so an implementer keeps what it needs itself.
	 */
	void onDestroy();
}

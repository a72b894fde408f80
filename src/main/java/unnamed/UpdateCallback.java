package unnamed;

/** Called when its owner updates its data. */
public interface UpdateCallback {
	/**
	 * Takes no argument, so it learns only that an update happened.
	 */
	void onUpdate();
}

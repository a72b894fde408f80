package unnamed;

/** Told which tab of a screen was picked. */
public interface OnTabSelectedListener {
	/**
	 * Receives the number of the picked tab, as its screen counts them.
	 */
	void onTabSelected(int selected);
}

package unnamed;

/** Told where its owner's list has scrolled to. */
public interface ScrollListener {
	/**
	 * Gives the first visible position and how many rows show, out of the total.
	 */
	void onScroll(int firstVisible, int visibleCount, int totalCount);
}

package unnamed;

/** Told which page of a pager shows. */
public interface PageSelectedListener {
	/**
	 * current is the page now showing, as its pager counts them.
	 */
	void onPageSelected(int current);
}

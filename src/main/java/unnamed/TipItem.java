package unnamed;

/** The last row of a reply list while more replies remain: a tap loads them. */
public final class TipItem {
	/**
	 * The text the row shows, fixed at construction.
	 */
	final String text;

	public TipItem(String text) {
		this.text = text;
	}
}

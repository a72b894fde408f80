package unnamed;

/** A page that a web view visited. */
public final class HistoryEntry {
	final String url;
	final boolean posted;
	final boolean shown;

	public HistoryEntry(String url, boolean posted, boolean shown) {
		this.url = url;
		this.posted = posted;
		this.shown = shown;
	}
}

package unnamed;

/** An entry of a history: a page that a web view visited, or a message of a conversation. */
public final class HistoryEntry implements java.io.Serializable {
	/**
	 * Json.fill skips final fields, so these three never come from JSON.
	 */
	final String url;
	final boolean posted;
	final boolean shown;
	/** A message's writer, text and time ("yyyy-MM-dd HH:mm:ss"; empty: shown without). */
	public String userName = "";
	public String avatarUrl = "";
	public String content = "";
	public String sendTime = "";
	public boolean mine;
	/** A conversation's unread messages, and the action that opens it. */
	public int count;
	public ActionItem2 action = new ActionItem2();

	/**
	 * For messages read from JSON: url, posted and shown keep these values.
	 */
	public HistoryEntry() {
		this("", false, false);
	}

	public HistoryEntry(String url, boolean posted, boolean shown) {
		this.url = url;
		this.posted = posted;
		this.shown = shown;
	}
}

package unnamed;

import java.util.ArrayList;

/** Messages: the one just sent, or a page of a conversation, or the last of each conversation. */
public final class MessageResult {
	public PageResult status = new PageResult();
	public HistoryEntry record = new HistoryEntry();
	public ArrayList<HistoryEntry> records = new ArrayList<HistoryEntry>();
	/**
	 * Defaults to one page before the answer is read in.
	 */
	public int pageCount = 1;

	public MessageResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

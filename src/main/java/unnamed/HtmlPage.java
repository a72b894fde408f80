package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content or detail page: its status, its title and original address, and its content, the
 * page's HTML, a person's profile, or a page of replies.
 */
public class HtmlPage implements Serializable {
	/**
	 * No default: result stays null when the JSON has no result key.
	 */
	public PageResult result;
	public String title = "";
	public String url = "";
	public Content content = new Content();
	public PageInfo pageInfo = new PageInfo();

	/**
	 * An empty page for building one without server data.
	 */
	public HtmlPage() {
	}

	/**
	 * Keys that are absent or JSON null keep the defaults above.
	 */
	HtmlPage(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}

	public static class Content implements Serializable {
		public String html = "";
		/**
		 * No default: null unless the JSON holds a profile.
		 */
		public PersonDetailModel personDetail;
		public Replies replies = new Replies();
	}

	/** A page of replies, and the cursor of the next page (null after the last). */
	public static class Replies implements Serializable {
		public ArrayList<ListEntry> list = new ArrayList<ListEntry>();
		public String nextCursor;
	}

	public static class PageInfo implements Serializable {
		public int pageIndex = 1;
		public int pageCount = 1;
		public int totalCount;
	}
}

package unnamed;

import java.util.ArrayList;

/** A page of the friends' posts: text (1), a photo (2), a grid of pictures (3) or a full post (4). */
public final class DynamicResult {
	public PageResult status = new PageResult();
	public ArrayList<Item> items = new ArrayList<Item>();
	public Paging paging = new Paging();

	public static final class Item {
		/**
		 * 1 to 4 as above; the adapter treats anything outside as the nearest end.
		 */
		public int type;
		public String userName = "";
		public String avatarUrl = "";
		public String time = "";
		public Content content = new Content();
		public int praiseCount;
		public int commentCount;
	}

	public static final class Content {
		public String text = "";
		/**
		 * Starts null, while images starts empty; readers must check it.
		 */
		public String image;
		public ArrayList<String> images = new ArrayList<String>();
	}

	public static final class Paging {
		public int page = 1;
		public int pageCount = 1;
		public long maxId;
	}

	public DynamicResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A row of a list: texts, picture, actions, and the details that some list kinds show. */
public class ListItem implements Serializable {
	public String id = "";
	public String title = "";
	public String summary = "";
	public String imageUrl = "";
	public ArrayList<ActionItem2> actions = new ArrayList<ActionItem2>();
	/**
	 * No default: null unless the JSON has a banner.
	 */
	public Banner banner;
	public Detail detail = new Detail();

	/** A row shown as a banner (type 1) with a price. */
	public static class Banner implements Serializable {
		public int type;
		public BannerDetail detail = new BannerDetail();
	}

	public static class BannerDetail implements Serializable {
		public String imageUrl = "";
		public String title = "";
		/**
		 * Prices stay as the server's text and are never parsed.
		 */
		public String price = "";
		public String originalPrice = "";
	}

	/** Where the row is, and the parts that a shake result shows. */
	public static class Detail implements Serializable {
		public MapItem mapItem = new MapItem();
		public ShakePart headerItem = new ShakePart();
		public ShakePart detailItem = new ShakePart();
		public ShakePart footerItem = new ShakePart();
	}

	public static class ShakePart implements Serializable {
		public String title = "";
		public String subtitle = "";
		public String extra = "";
		public String imageUrl = "";
		public String thumbUrl = "";
		public String label = "";
		public String text = "";
		/**
		 * True for true, "1" or "true" in the JSON.
		 */
		public boolean checked;
	}
}

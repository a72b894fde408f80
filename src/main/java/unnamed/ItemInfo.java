package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A product's page: its details and pictures, its seller, its reviews and its tabs. */
public final class ItemInfo implements Serializable {
	/**
	 * Keys absent from the JSON keep these empty defaults, not null.
	 */
	public PageResult result = new PageResult();
	public Detail detail = new Detail();
	public Seller info = new Seller();
	public Reviews reviews = new Reviews();
	public ArrayList<Tab> tabs = new ArrayList<Tab>();
	/** The pictures that the picture screen shows. */
	public ArrayList<String> pictures = new ArrayList<String>();

	public ItemInfo(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}

	public static class Detail implements Serializable {
		/**
		 * Read from JSON numbers or numeric strings alike.
		 */
		public long itemId;
		public String title = "";
		public String description = "";
		public ArrayList<String> imageUrls = new ArrayList<String>();
		public PriceInfo priceInfo = new PriceInfo();
		public int stock;
		public ActionItem2 buyAction = new ActionItem2();
		/** Whether the user has the product among the favourites. */
		public boolean loaded;
		/** The latest of the users who keep the product among their favourites, and their count. */
		public ArrayList<Fan> items = new ArrayList<Fan>();
		/**
		 * The total number of such users; items holds only the latest.
		 */
		public int count;
	}

	public static class PriceInfo implements Serializable {
		public String priceLabel = "";
		/**
		 * "0" when the JSON gives no price; otherwise Money is built from the value's text.
		 */
		public Money price = new Money("0");
	}

	public static class Fan implements Serializable {
		public long id;
		public String avatarUrl = "";
	}

	public static class Seller implements Serializable {
		public long userId;
		public String userName = "";
		public long friendId;
		public String friendName = "";
		public long shopId;
		public String shopName = "";
		public ActionItem2 shopAction = new ActionItem2();
	}

	public static class Reviews implements Serializable {
		public ActionItem2 action = new ActionItem2();
		public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	}

	public static class Tab implements Serializable {
		public String title = "";
		public ActionItem2 action = new ActionItem2();
	}
}

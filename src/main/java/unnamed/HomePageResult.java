package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A user's page: the user with their follow state, their posts, and a page of their products
 * (or of the parts that hold them) with its paging.
 */
public final class HomePageResult implements Serializable {
	public PageResult status = new PageResult();
	public ShopInfo shopInfo = new ShopInfo();
	public ArrayList<UserData> posts = new ArrayList<UserData>();
	/** ProductItems, or HomePageSections where the page comes in parts. */
	public ArrayList<Object> items = new ArrayList<Object>();
	public Paging paging = new Paging();
	public Paging data = new Paging();

	public static final class ShopInfo implements Serializable {
		public UserData.User user = new UserData.User();
		public String bannerUrl = "";
		public boolean followed;
		public int followerCount;
		public String followKey = "";
	}

	public static final class Paging implements Serializable {
		public int pageIndex = 1;
		public int pageCount = 1;
		public int totalCount;
	}

	public HomePageResult(byte[] bytes) throws Exception {
		JSONObject json = Json.parse(bytes);
		// items is taken out before the fill, which would leave it a list of raw JSONObjects
		// because its element type is Object.
		JSONArray parts = json.optJSONArray("items");
		json.remove("items");
		Json.fill(this, json);
		// A missing items key leaves the list empty.
		for (int i = 0; parts != null && i < parts.length(); i++) {
			JSONObject part = parts.getJSONObject(i);
			// A part with a content key becomes a section; any other part becomes a single
			// product.
			items.add(Json.fill(part.has("content") ? new HomePageSection() : new ProductItem(), part));
		}
	}
}

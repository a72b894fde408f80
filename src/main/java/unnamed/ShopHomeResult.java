package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A shop's home: its name, its logo and its categories. */
public final class ShopHomeResult implements Serializable {
	/**
	 * Every field type must be Serializable as well, or serializing the home fails.
	 */
	public PageResult status = new PageResult();
	public String shopName = "";
	public String logoUrl = "";
	public ArrayList<CategoryGroup> groups = new ArrayList<CategoryGroup>();

	public ShopHomeResult(byte[] data) throws Exception {
		// A parse failure throws, so no home is built from partial data.
		Json.fill(this, Json.parse(data));
	}
}

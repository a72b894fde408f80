package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A product of a shop: its title, price and pictures, and the action that opens it. */
public final class ProductItem implements Serializable {
	public String title = "";
	/**
	 * The only field with no default; it is null until set.
	 */
	public Money price;
	public ArrayList<String> imageUrls = new ArrayList<String>();
	public ActionItem2 action = new ActionItem2();
}

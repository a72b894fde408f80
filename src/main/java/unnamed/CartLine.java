package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A line of the cart: a shop, with its products' lines and its freight, or a product of it with
 * its price and count.
 */
public final class CartLine implements Serializable {
	public long id;
	public String title = "";
	public String imageUrl = "";
	public Money price = new Money("0");
	public int count;
	/**
	 * A shop's line holds its products here; a product's line leaves the list empty.
	 */
	public ArrayList<CartLine> lines = new ArrayList<CartLine>();
	public String freightLabel = "";
	public String freightText = "";
}

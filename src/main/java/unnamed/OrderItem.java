package unnamed;

import java.io.Serializable;

/** A product of an order. */
public final class OrderItem implements Serializable {
	public long itemId;
	public long orderId;
	public String title = "";
	public String imageUrl = "";
	/**
	 * The price as text to show; nothing here parses it.
	 */
	public String priceText = "";
}

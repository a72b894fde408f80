package unnamed;

/** What the buyer writes to a shop of the cart. */
public final class CartComment {
	public final long shopId;
	/**
	 * Empty, not null, until the buyer writes something to the shop.
	 */
	public String comment = "";

	public CartComment(long shopId) {
		this.shopId = shopId;
	}
}

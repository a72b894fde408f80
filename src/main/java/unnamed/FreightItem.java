package unnamed;

/** The freight of a shop of the cart. */
public final class FreightItem {
	public long id;
	/**
	 * Starts empty, so a missing info key never leaves it null.
	 */
	public CartOrderInfo info = new CartOrderInfo();
}

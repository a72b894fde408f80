package unnamed;

/** A shop's freight to the receiver's city: 1 with its fee, else why there is none. */
public final class CartOrderInfo {
	public int state;
	public String message = "";
	/**
	 * Null until filled; read it only when state is 1.
	 */
	public Money fee;
}

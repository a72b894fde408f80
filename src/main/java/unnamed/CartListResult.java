package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's cart: its shops and their lines, the receiver, and the cart's link. */
public final class CartListResult implements Serializable {
	public PageResult status = new PageResult();
	public String cartId = "";
	public String orderIdentity = "";
	public boolean hasReceiver;
	/**
	 * Starts null, unlike the other fields; read it only when hasReceiver says there is one.
	 */
	public ReceiverInfo receiver;
	public ActionItem2 link = new ActionItem2();
	public ArrayList<CartLine> shops = new ArrayList<CartLine>();

	public CartListResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

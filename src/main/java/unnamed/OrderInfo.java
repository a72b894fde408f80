/*
 * Parses a response body into its status, the page's order groups and the page count, which starts
 * at 1 before filling.
 */
package unnamed;

import java.util.ArrayList;

/** A page of the user's orders. */
public final class OrderInfo {
	public PageResult status = new PageResult();
	public ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();
	public int pageCount = 1;

	public OrderInfo(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

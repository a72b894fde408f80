package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An order as the order list shows it: its shop, state, products and the actions it offers. */
public final class OrderGroup implements Serializable {
	public long id;
	public String title = "";
	public String summary = "";
	/**
	 * Starts as an empty status, so getLabel gives an empty string before the answer is read.
	 */
	public Status status = new Status();
	public long sellerId;
	public ArrayList<OrderItem> items = new ArrayList<OrderItem>();
	public ArrayList<ActionItem2> actions = new ArrayList<ActionItem2>();

	public static final class Status implements Serializable {
		public int code;
		public String label = "";

		public String getLabel() {
			return label;
		}
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The way of a parcel of an order, and the order's parcels to switch between. */
public final class LogisticResult implements Serializable {
	public PageResult status = new PageResult();
	/**
	 * data and both its lists start empty, not null, before the answer is read into this object.
	 */
	public Data data = new Data();

	public static final class Data implements Serializable {
		public ArrayList<LogisticItem> items = new ArrayList<LogisticItem>();
		public ArrayList<ActionItem2> parcels = new ArrayList<ActionItem2>();
	}

	public LogisticResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

package unnamed;

import java.io.Serializable;

/** An order to confirm: what it holds, its total, and the action that pays it. */
public final class OrderSubmitResult implements Serializable {
	public PageResult status = new PageResult();
	public OrderGroup order = new OrderGroup();
	public String totalText = "";
	/**
	 * Starts as an empty action rather than null until the answer is read.
	 */
	public ActionItem2 payAction = new ActionItem2();

	public OrderSubmitResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

package unnamed;

/** The orders that the cart became: whether they are to be paid, and their ids. */
public final class SubmitResult {
	public PageResult status = new PageResult();
	public boolean needPay;
	/**
	 * All the order ids in one string, not a list.
	 */
	public String tids = "";
	/** The seller whom the finished-order page offers to follow. */
	public long sellerId;

	public SubmitResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

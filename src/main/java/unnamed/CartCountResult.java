package unnamed;

/** How many products the user's cart holds. */
public final class CartCountResult {
	public PageResult status = new PageResult();
	public int count;

	/**
	 * Parses the answer's bytes as JSON and fills these fields from it.
	 */
	public CartCountResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

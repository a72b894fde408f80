package unnamed;

/** The answer to an unfollow: the key of a later follow. */
public final class CountResult {
	public PageResult status = new PageResult();
	/**
	 * Starts null, unlike most fields here, until the answer carries a key.
	 */
	public String followKey;

	public CountResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

package unnamed;

/** The answer to an added receiver: its new id. */
final class HttpResult {
	PageResult status = new PageResult();
	/**
	 * id stays 0 when the answer has no id key.
	 */
	int id;

	HttpResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

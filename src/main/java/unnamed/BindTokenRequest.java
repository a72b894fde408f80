package unnamed;

/** The answer of binding the push token; a failure throws so that the token is sent again. */
final class BindTokenRequest {
	PageResult status;

	BindTokenRequest(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
		// status comes from the answer's "status"; a failure throws with the server's message.
		if (!status.success) {
			throw new IllegalStateException(status.message);
		}
	}
}

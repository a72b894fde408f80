package unnamed;

/** The answer of the automatic registration: the new user and its login string. */
final class RegisterResponse {
	/**
	 * status starts null; the strings start empty until the answer fills them.
	 */
	PageResult status;
	String loginString = "";
	String username = "";
	String password = "";

	RegisterResponse(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

package unnamed;

/** The answer of a login, a registration or an account change: its status and the login string. */
final class LoginResult {
	/**
	 * status and userInfo start null; only loginString has a default, empty.
	 */
	PageResult status;
	String loginString = "";
	UserInfo userInfo;

	LoginResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

package unnamed;

/** The server's newest version: whether it is newer than this one, and where it is. */
final class UpdateInfo {
	/**
	 * status starts null, unlike the strings, which start empty.
	 */
	PageResult status;
	String version = "";
	String description = "";
	String downloadUrl = "";

	UpdateInfo(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

package unnamed;

/** A link parsed by ApiClient.parseLink: an app link ("action:N", "actiongroup:N") or a web link. */
public final class LinkInfo {
	/**
	 * Starts with no type, an empty id and not external.
	 */
	public ActionType type;
	public String id = "";
	public boolean external;
}

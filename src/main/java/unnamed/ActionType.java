package unnamed;

/** The kinds of app link. */
public enum ActionType {
	/**
	 * One kind for each scheme that parseLink knows, and URL for any other link.
	 */
	ACTION, ACTIONGROUP, ACTIONITEMS, URL
}

package unnamed;

/** A web address that an action opens. */
public final class UrlTarget {
	/**
	 * Fixed at construction, with no check made on the address.
	 */
	final String url;

	public UrlTarget(String url) {
		this.url = url;
	}
}

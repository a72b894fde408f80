package unnamed;

/** Shows the loaded page's title as the screen's title. */
final class PageTitleRunnable implements Runnable {
	private InnerWebViewClient client;

	PageTitleRunnable(InnerWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		// Reads OrgTitle when run, not when made, so the latest title shows.
		client.innerView.context.setHeader(client.innerView.OrgTitle, null);
	}
}

package unnamed;

/** Once the category list has slid in, the shade beside it shows, to close the panel on a tap. */
final class PanelDelayTask implements Runnable {
	private final PanelAnimationListener listener;

	PanelDelayTask(PanelAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// Shows the shade only; this task hides nothing and leaves animation flags alone.
		listener.panel.collapseView.setVisibility(android.view.View.VISIBLE);
	}
}

package unnamed;

/** Sends the cart's orders in the background (CartSubmitTask). */
final class CheckoutRunnable implements Runnable {
	final CheckoutClickListener clickListener;

	CheckoutRunnable(CheckoutClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		// A new thread each run, so the send stays off the calling thread.
		new Thread(new CartSubmitTask(this)).start();
	}
}

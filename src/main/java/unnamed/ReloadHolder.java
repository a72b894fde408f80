package unnamed;

/** Hands main's dialog to its reload button. */
final class ReloadHolder {
	/**
	 * The reload button reaches main through this holder's reloadHolder.
	 */
	final MainDialogHolder dialogHolder;

	ReloadHolder(MainDialogHolder dialogHolder) {
		this.dialogHolder = dialogHolder;
	}
}

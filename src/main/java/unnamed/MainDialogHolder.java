package unnamed;

import cn.zhui.client2766255.main;

/** Hands main to the buttons of its dialogs. */
final class MainDialogHolder {
	/**
	 * Holds the main activity itself, which the dialog buttons act on.
	 */
	final main reloadHolder;

	MainDialogHolder(main activity) {
		this.reloadHolder = activity;
	}
}

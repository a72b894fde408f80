package unnamed;

import android.view.View;

/** Opens an action of a person's page: a count, a button, or all the tags. */
class PersonActionClickListener implements View.OnClickListener {
	private final PersonDetailUpdateRunnable owner;
	private final ActionItem2 action;

	PersonActionClickListener(PersonDetailUpdateRunnable owner, ActionItem2 action) {
		this.owner = owner;
		this.action = action;
	}

	@Override
	public final void onClick(View view) {
		// Entries without an action, such as a count with none, ignore the tap.
		if (action != null) {
			ActionDispatcher.dispatch(owner.activity, action, null);
		}
	}
}

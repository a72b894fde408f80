package unnamed;

/** The secondary button of a person's page: opens its action. */
final class PersonSecondaryActionClickListener extends PersonActionClickListener {
	PersonSecondaryActionClickListener(PersonDetailUpdateRunnable owner, PersonActionButton button) {
		// button must be non-null; its action may be null and is then ignored.
		super(owner, button.action);
	}
}

package unnamed;

/** The primary button of a person's page: opens its action. */
final class PersonPrimaryActionClickListener extends PersonActionClickListener {
	PersonPrimaryActionClickListener(PersonDetailUpdateRunnable owner, PersonActionButton button) {
		// button must be non-null; its action may be null and is then ignored.
		super(owner, button.action);
	}
}

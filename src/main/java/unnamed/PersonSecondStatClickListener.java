package unnamed;

/** The second count of a person's profile: opens its action. */
final class PersonSecondStatClickListener extends PersonActionClickListener {
	PersonSecondStatClickListener(PersonDetailUpdateRunnable owner, PersonBasicInfo info) {
		// info and its second stat must be non-null; the action may be null.
		super(owner, info.secondStat.action);
	}
}

package unnamed;

/** The third count of a person's profile: opens its action. */
final class PersonThirdStatClickListener extends PersonActionClickListener {
	PersonThirdStatClickListener(PersonDetailUpdateRunnable owner, PersonBasicInfo info) {
		// info and its third stat must be non-null; the action may be null.
		super(owner, info.thirdStat.action);
	}
}

package unnamed;

/** The first count of a person's profile: opens its action. */
final class PersonFirstStatClickListener extends PersonActionClickListener {
	PersonFirstStatClickListener(PersonDetailUpdateRunnable owner, PersonBasicInfo info) {
		// info and its first stat must be non-null; the action may be null.
		super(owner, info.firstStat.action);
	}
}

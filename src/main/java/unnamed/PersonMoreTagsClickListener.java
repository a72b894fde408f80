package unnamed;

/** "More" of a person's tags: opens the list of them all. */
final class PersonMoreTagsClickListener extends PersonActionClickListener {
	PersonMoreTagsClickListener(PersonDetailUpdateRunnable owner, PersonTagList tags) {
		// tags must be non-null; a null moreAction leaves the tap ignored.
		super(owner, tags.moreAction);
	}
}

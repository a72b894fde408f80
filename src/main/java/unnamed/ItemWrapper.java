package unnamed;

/** The answer to adding a product to the favourites or taking it off: the user's entry, a note. */
final class ItemWrapper {
	PageResult status = new PageResult();
	ItemInfo.Fan listItem = new ItemInfo.Fan();
	Note detail = new Note();

	static final class Note {
		String text = "";
	}

	/**
	 * Fields absent from the JSON keep their empty defaults instead of null.
	 */
	ItemWrapper(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

package unnamed;

/** Shown again once the receiver's freight is known. */
public interface AddressCallback {
	/**
	 * Called once the freight is known, so the list shows again with the new amounts.
	 */
	void notifyDataSetChanged();
}

package unnamed;

import java.util.ArrayList;

/** The freight of each shop of the cart. */
public final class FreightResult {
	public PageResult status = new PageResult();
	public ArrayList<FreightItem> items = new ArrayList<FreightItem>();

	/**
	 * Keys absent from the JSON leave status and items empty.
	 */
	public FreightResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

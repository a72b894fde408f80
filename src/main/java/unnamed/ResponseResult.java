package unnamed;

import java.util.ArrayList;

/** The choices of a field that depend on another field's choice. */
final class ResponseResult {
	/**
	 * status starts null; items starts as an empty list.
	 */
	PageResult status;
	ArrayList<CatalogTag> items = new ArrayList<CatalogTag>();

	ResponseResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

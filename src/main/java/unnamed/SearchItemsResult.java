package unnamed;

import java.util.ArrayList;

/** A page of a shop's products that a search found. */
public final class SearchItemsResult {
	public PageResult status = new PageResult();
	public ArrayList<ProductItem> items = new ArrayList<ProductItem>();
	public HtmlPage.PageInfo pageInfo = new HtmlPage.PageInfo();

	public SearchItemsResult(byte[] data) throws Exception {
		// A parse failure is thrown to the caller, so no partial result is ever returned.
		Json.fill(this, Json.parse(data));
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the comments or questions on a product. */
public final class CommentListResult implements Serializable {
	public PageResult status = new PageResult();
	public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	public Paging paging = new Paging();
	/** The product that the comments are on. */
	public long itemId;

	public static class Paging implements Serializable {
		/**
		 * Pages count from 1; with the defaults a single page is assumed until filled.
		 */
		public int page = 1;
		public int pageCount = 1;
	}

	public CommentListResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

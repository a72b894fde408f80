package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of a list: its rows or its pictures, its header, its paging and its status. */
public class ListInfo implements Serializable {
	/**
	 * No default: null when the JSON has no result key.
	 */
	public PageResult result;
	public ListHeader header = new ListHeader();
	public Paging paging = new Paging();
	public ArrayList<ListItem> listItems = new ArrayList<ListItem>();
	public ArrayList<GalleryItem> galleryItems = new ArrayList<GalleryItem>();
	/** The tabs of a grid list: each names the list that it shows. */
	public ArrayList<ActionItem2> tabs = new ArrayList<ActionItem2>();

	/**
	 * An empty list with paging at page 1 of 1.
	 */
	public ListInfo() {
	}

	ListInfo(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}

	/** The title of the list, and the text that shows above it or in place of it when empty. */
	public static class ListHeader implements Serializable {
		public String title = "";
		public String text = "";
	}

	public static class Paging implements Serializable {
		/**
		 * Pages count from 1; a missing paging key leaves page 1 of 1.
		 */
		public int pageNumber = 1;
		public int pageCount = 1;
	}
}

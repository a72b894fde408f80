package unnamed;

import java.io.Serializable;

/** A picture of a picture list: an album or gallery entry. */
public class GalleryItem implements Serializable {
	/**
	 * Fields start empty and stay so when the JSON lacks their key.
	 */
	public String itemId = "";
	public String title = "";
	public String imageUrl = "";
	public String actionParam = "";
}

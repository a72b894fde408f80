package unnamed;

import java.io.Serializable;

/** A picture of a source: its address, and the source that the image viewer opens. */
public class ListItem2 implements Serializable {
	public String url = "";
	/**
	 * Kept as text even when the JSON gives a number.
	 */
	public String sourceId = "";
}

package unnamed;

import java.io.Serializable;

/** A place: where it is and what its card shows. */
public class MapItem implements Serializable {
	/**
	 * Coordinates stay text as sent; a reader must parse them itself.
	 */
	public String latitude = "";
	public String longitude = "";
	public String title = "";
	public String name = "";
	public String description = "";
	public String address = "";
	public String phone = "";
	public String imageUrl = "";
}

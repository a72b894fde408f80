package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An entry of a module: its texts, picture and actions. */
public class ChoiceModel implements Serializable {
	public String title = "";
	public String subtitle = "";
	public String imageUrl = "";
	public Link link = new Link();
	public ArrayList<ActionItem2> actions = new ArrayList<ActionItem2>();

	/** What the entry links to; a content link (type 2) lends its picture to an entry without one. */
	public static class Link implements Serializable {
		public int type;
		/**
		 * Starts null, as does cover; check both before taking a picture from them.
		 */
		public Detail detail;
	}

	/**
	 * The linked content's icon and cover, where an entry may find a picture.
	 */
	public static class Detail implements Serializable {
		public String iconUrl = "";
		public Cover cover;
	}

	public static class Cover implements Serializable {
		public String url = "";
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A person's page: the header with the profile and two buttons, and the tags. */
public class PersonDetailModel implements Serializable {
	/**
	 * header starts filled, but its three parts and tags start null until the answer sets them.
	 */
	public Header header = new Header();
	public PersonTagList tags;

	public static class Header implements Serializable {
		public PersonBasicInfo basicInfo;
		public PersonActionButton primaryAction;
		public PersonActionButton secondaryAction;
	}

	/** A count of the profile with its label; a tap opens its action. */
	public static class Stat implements Serializable {
		public int count;
		public String label = "";
		/**
		 * Null means the count does nothing when tapped.
		 */
		public ActionItem2 action;
	}

	public static class Tag implements Serializable {
		public String title = "";
		public ActionItem2 action;
	}
}

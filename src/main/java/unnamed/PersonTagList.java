package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A person's tags, and the action that shows them all. */
public class PersonTagList implements Serializable {
	public ArrayList<PersonDetailModel.Tag> items = new ArrayList<PersonDetailModel.Tag>();
	/**
	 * Null when there is no full list; the more tap then does nothing.
	 */
	public ActionItem2 moreAction;
}

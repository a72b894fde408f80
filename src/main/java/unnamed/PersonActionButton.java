package unnamed;

import java.io.Serializable;

/** A button of a person's page: its text, whether it is on, and its action. */
public class PersonActionButton implements Serializable {
	public String text = "";
	public boolean active;
	/**
	 * Null unless the answer sets it; the click listener then does nothing.
	 */
	public ActionItem2 action;
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A group of actions that opens as tabs. */
public class ActionGroup implements Serializable {
	public int id;
	/**
	 * The group's actions in order; parseLink opens the first and passes the group so the rest
	 * open as tabs.
	 */
	public ArrayList<ActionItem2> actions = new ArrayList<ActionItem2>();
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A server form, or the answer to a submitted one: its fields, its actions and its status. */
public class FormResult implements Serializable {
	/**
	 * No default: status stays null when the JSON has no status key.
	 */
	public PageResult status;
	public String title = "";
	public String submitText = "";
	public ArrayList<ActionEntry> entries = new ArrayList<ActionEntry>();
	public ArrayList<ActionItem2> actions = new ArrayList<ActionItem2>();
	/** Parameters that the form's actions carry on. */
	public String extra = "";

	/**
	 * Keys that are absent or JSON null leave the defaults above.
	 */
	public FormResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

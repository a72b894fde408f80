package unnamed;

import java.io.Serializable;

/** One action of the site: what the dispatcher opens, with its ids, parameter and flags. */
public class ActionItem2 implements Serializable {
	public int actionType;
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String actionParam = "";
	public String title = "";
	public String iconUrl = "";
	public String url = "";
	public String host = "";
	public String apiPath = "";
	public String uiControl = "";
	public int menuType;
	public int viewType;
	/** The mark shown beside the action in a list of actions (10 or 11). */
	public int markType;
	public boolean keepHistory = true;
	/** The action that an entry of several opens first. */
	public boolean isDefault;
	/** Parameters that requests of the action carry on. */
	public String extra = "";
	/** The page of the site that the action belongs to. */
	public int pageId;
	/** Whether the action's tab or parcel is the one shown. */
	public boolean selected;
	/** Whether the user confirmed the action that asks first. */
	public boolean confirmed;
	/** Seconds that a request of the action may take (0: the default). */
	public int timeout;

	public ActionItem2() {
	}

	/** The action as the server reads it. */
	public String serialize() {
		try {
			return Json.toJson(this).toString();
		} catch (Exception e) {
			// The checked exceptions of the JSON writer surface unchecked, so callers need no try.
			throw new IllegalStateException(e);
		}
	}

	/** A copy that can be changed without changing this one. */
	public ActionItem2 copy() {
		try {
			// Writing the action out and reading it back copies every field deep, so every field
			// must stay Serializable or the copy throws.
			java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
			new java.io.ObjectOutputStream(bytes).writeObject(this);
			return (ActionItem2) new java.io.ObjectInputStream(
					new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** An action that opens the target's URL in the in-app browser. */
	public ActionItem2(UrlTarget target) {
		// Only the type and the URL are set; the other fields keep their defaults, so keepHistory
		// stays true.
		this.actionType = ActionDispatcher.TYPE_URL;
		this.url = target.url;
	}
}

package unnamed;

import java.io.Serializable;

/** A reply of a weibo detail: who, what and when. */
public class ListEntry implements Serializable {
	/**
	 * All three start empty and stay so when the JSON lacks their key.
	 */
	public String userName = "";
	public String text = "";
	public String time = "";
}

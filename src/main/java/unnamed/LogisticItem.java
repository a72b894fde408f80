package unnamed;

import java.io.Serializable;

/** A step of a parcel's way: when ("yyyy-MM-dd HH:mm:ss") and what; the day heads its first step. */
public final class LogisticItem implements Serializable {
	/**
	 * Each field starts empty rather than null until the answer fills it.
	 */
	public String time = "";
	public String content = "";
	public String dateTag = "";
}

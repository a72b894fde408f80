package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A field of a server form: its name, kind, label and choices. */
public class ActionEntry implements Serializable {
	/**
	 * The values that type holds, one for each kind of field that the form shows.
	 */
	public static final int TEXT = 1;
	public static final int LONG_TEXT = 2;
	public static final int RANGE = 3;
	public static final int CHECKS = 4;
	public static final int CHOICE = 5;
	public static final int IMAGE = 6;

	public String title = "";
	public String label = "";
	public int type;
	public String value = "";
	public boolean required;
	public ArrayList<CatalogTag> options = new ArrayList<CatalogTag>();
	/** For a choice: the catalog that its choices load from, and the field whose choices its own loads. */
	public String catalogId = "";
	public String target = "";
	public int max;
	public String sourceId = "";
	public String imageUrl = "";
}

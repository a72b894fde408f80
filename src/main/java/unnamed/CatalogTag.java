package unnamed;

import java.io.Serializable;

/** A choice of a form field: what it shows and the value it sends. */
public class CatalogTag implements Serializable {
	public String label = "";
	/**
	 * What is sent for the choice; the label is only shown.
	 */
	public String value = "";
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A category of a shop's products, with its sub-categories. */
public final class CategoryGroup implements Serializable {
	public long id;
	public String name = "";
	public ArrayList<CategoryGroup> children = new ArrayList<CategoryGroup>();
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A part of a user's page: the products that it holds. */
public final class HomePageSection implements Serializable {
	/**
	 * Filled for the parts of a user's page that carry a content key.
	 */
	public Content content = new Content();

	public static final class Content implements Serializable {
		public ArrayList<ProductItem> items = new ArrayList<ProductItem>();
	}
}

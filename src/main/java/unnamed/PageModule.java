package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One module of a page: its kind, its style and its entries; a view module names its layout. */
public class PageModule implements Serializable {
	/**
	 * The possible values of type, as the server sends them.
	 */
	public static final int GRID = 1;
	public static final int LIST = 2;
	public static final int TEXT_LIST = 3;
	public static final int GALLERY = 4;
	public static final int POINT_GALLERY = 5;
	public static final int ROLLER = 6;
	public static final int FRAME = 7;
	public static final int IMAGE = 8;
	public static final int VIEW = 9;
	public static final int PAGES = 10;
	public static final int SEARCH = 11;

	public int type;
	public ItemStyle style = new ItemStyle();
	public ArrayList<ChoiceModel> items = new ArrayList<ChoiceModel>();
	/**
	 * Empty by default; a VIEW module names its layout here.
	 */
	public String view = "";
}

/*
 * Plain settings for laying out a module's entries, with default colours.
 */
package unnamed;

import java.io.Serializable;

/** How a module shows its entries. */
public class ItemStyle implements Serializable {
	public int columns;
	public int imageRatio;
	public boolean hideTitle;
	public int iconSize;
	public int displayMode;
	public int alignment;
	/**
	 * Colours are ARGB ints; when read through Json, "#RRGGBB" text becomes such an int.
	 */
	public int textColor = 0xFF333333;
	public int activeTextColor = 0xFF1565C0;
	public int titleColor = 0xFF333333;
	public int subtitleColor = 0xFF888888;
	public String searchUrl = "";
}

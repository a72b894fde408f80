package unnamed;

import java.util.ArrayList;

/**
 * The splash advert of the web app modes as the server names it: its picture, its actions, how
 * long it shows and how often; and whether touching the page hides the html mode's toolbar.
 */
public final class AdvConfig {
	/** 0: a tap on the picture opens the first action; 1: the picture only. */
	public int advType;
	/**
	 * A path on the server until loadAdvConfig makes it a whole address.
	 */
	public String imageUrl = "";
	public ArrayList<ActionItem2> items = new ArrayList<ActionItem2>();
	/** Milliseconds the advert shows before it fades. */
	public int displayTime;
	/** Minutes before the advert shows again. */
	public int intervalMinutes;
	public int backgroundColor;
	public boolean closeOnTouch;
	public boolean hideToolbarOnTouch;
}

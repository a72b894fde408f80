package unnamed;

import java.util.ArrayList;

/** The site that main loads: its home page, its actions and groups, and the latest notice. */
public final class SiteData {
	/**
	 * status and pageConfig start null, unlike the fields below, which have defaults.
	 */
	public PageResult status;
	public ModulePage pageConfig;
	public String homeUrl = "";
	public ArrayList<ActionItem2> actionItems = new ArrayList<ActionItem2>();
	public ArrayList<ActionGroup> actionGroups = new ArrayList<ActionGroup>();
	public ArrayList<ActionItem2> menuItems = new ArrayList<ActionItem2>();
	public String favoriteUrl = "";
	public String firstOptionUrl = "";
	public String secondOptionUrl = "";
	public String noticeId = "";
	public String noticeMessage = "";
	public String noticeUrl = "";
	public String noticeDate = "";

	SiteData(byte[] data) throws Exception {
		// Package-private, so only this package builds it; a parse failure throws.
		Json.fill(this, Json.parse(data));
	}
}

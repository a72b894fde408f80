package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A comment or question on a product: who wrote what, when and from where, and its likes. */
public final class CommentItem implements Serializable {
	public long id;
	public String userName = "";
	public String avatarUrl = "";
	public String text = "";
	public String time = "";
	public String device = "";
	public int rating;
	public int likeCount;
	public boolean canReply;
	/**
	 * Starts empty rather than null, like the texts, until the answer fills it.
	 */
	public ArrayList<String> images = new ArrayList<String>();
	public ActionItem2 userAction = new ActionItem2();
}

/*
 * Holds one post or one user's data as Serializable parts. Each part starts filled with empty
 * defaults, except Article.pictureUrls, which stays null until it is filled. The type number picks
 * which part applies. The nested classes are Serializable too, so that the whole object can be
 * serialized.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A user's post on their page (3: a picture, 4: an article), or a user's data. */
public final class UserData implements Serializable {
	public int type;
	public User user = new User();
	public String content = "";
	public Picture picture = new Picture();
	public Article article = new Article();

	public static final class User implements Serializable {
		public long userId;
		public String nickname = "";
		public String avatarUrl = "";
	}

	public static final class Picture implements Serializable {
		public ArrayList<String> imageUrls = new ArrayList<String>();
		public String description = "";
		public ActionItem2 action = new ActionItem2();
	}

	public static final class Article implements Serializable {
		public String text = "";
		public boolean showTag;
		public ArrayList<String> pictureUrls;
		public ActionItem2 linkAction = new ActionItem2();
	}
}

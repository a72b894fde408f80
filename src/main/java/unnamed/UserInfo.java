/*
 * Serializable user record whose four string fields start empty rather than null.
 */
package unnamed;

import java.io.Serializable;

/** The logged-in shop user. */
public class UserInfo implements Serializable {
	public String userId = "";
	public String name = "";
	public String phone = "";
	public String avatarUrl = "";
}

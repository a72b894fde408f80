/*
 * Holds the profile fields of a person's page header. All three stats start as non-null empty Stat
 * objects before filling.
 */
package unnamed;

import java.io.Serializable;

/** A person's profile. */
public class PersonBasicInfo implements Serializable {
	public String avatarUrl = "";
	public String name = "";
	public boolean isMale;
	public String subtitle = "";
	public String intro = "";
	public PersonDetailModel.Stat firstStat = new PersonDetailModel.Stat();
	public PersonDetailModel.Stat secondStat = new PersonDetailModel.Stat();
	public PersonDetailModel.Stat thirdStat = new PersonDetailModel.Stat();
}

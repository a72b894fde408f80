package unnamed;

import android.os.Bundle;

import java.io.Serializable;

/** A notice that the background check found: its ids, its text and what it points at. */
public class AlarmInfo implements Serializable {
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent = "";
	public int zhuiType;
	public int zhuiId;

	/**
	 * A missing int or long reads as 0 and a missing or null text as empty, so no field is left
	 * null.
	 */
	public static AlarmInfo from(Bundle extras) {
		AlarmInfo info = new AlarmInfo();
		info.scid = extras.getInt("SCID");
		info.softId = extras.getInt("SoftID");
		info.newLastId = extras.getLong("NewLastID");
		info.newContent = extras.getString("NewContent", "");
		info.zhuiType = extras.getInt("ZhuiType");
		info.zhuiId = extras.getInt("ZhuiID");
		return info;
	}
}

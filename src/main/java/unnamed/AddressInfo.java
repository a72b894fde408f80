/*
 * Holds the receiver list answer: the constructor parses the bytes as JSON and lets Json.fill set
 * the status, flag and receivers.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's receivers, the default first. */
public final class AddressInfo implements Serializable {
	public PageResult status = new PageResult();
	public boolean hasData;
	public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

	public AddressInfo(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

package unnamed;

import java.io.Serializable;

/** A receiver of the user's orders: where, who and how to reach them. */
public final class ReceiverInfo implements Serializable {
	public int id;
	public int provinceId;
	public int cityId;
	public int districtId;
	/** The street and number; fullAddress puts province, city and district before it. */
	public String address = "";
	public String fullAddress = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String postCode = "";
	/**
	 * A landline in three parts; each starts empty, as do all text fields here.
	 */
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;
}

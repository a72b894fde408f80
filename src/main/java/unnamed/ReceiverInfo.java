package unnamed;

import java.io.Serializable;

/** A receiver of the user's orders: where, who and how to reach them. */
public final class ReceiverInfo implements Serializable {
	public long id;
	public long provinceId;
	public long cityId;
	public long districtId;
	/** The street and number; fullAddress puts province, city and district before it. */
	public String address = "";
	public String fullAddress = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String postCode = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;
}

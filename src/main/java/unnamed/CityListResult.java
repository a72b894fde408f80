package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The places under a place: the provinces, a province's cities or a city's districts. */
public final class CityListResult implements Serializable {
	public PageResult status = new PageResult();
	/**
	 * Tells whether places came back; with false the list can stay empty.
	 */
	public boolean hasCities;
	public ArrayList<CityItem> cities = new ArrayList<CityItem>();

	public CityListResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

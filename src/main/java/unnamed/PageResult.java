package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** The status that every server result carries: success, message and the actions it offers. */
public class PageResult implements Serializable {
	public boolean success;
	public String message = "";
	public ArrayList<ActionItem2> actions = new ArrayList<ActionItem2>();
	public boolean retryDisabled;
	public int returnCode;

	public PageResult() {
	}

	/** Reads the status of a whole response body. */
	public PageResult(byte[] data) throws JSONException {
		// The status sits under the "status" key of the body; a body without it throws
		// JSONException.
		Json.fill(this, Json.parse(data).getJSONObject("status"));
	}
}

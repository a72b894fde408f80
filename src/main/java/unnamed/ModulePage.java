package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of modules: the home page or a module page that an action opens. */
public class ModulePage implements Serializable {
	/**
	 * Stays null on a page made empty; the other fields start with defaults.
	 */
	public PageResult status;
	public int backgroundColor;
	public String backgroundImage = "";
	public ArrayList<PageModule> modules = new ArrayList<PageModule>();

	public ModulePage() {
	}

	ModulePage(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

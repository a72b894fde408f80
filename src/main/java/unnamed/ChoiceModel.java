package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An entry of a module: its texts, picture and actions. */
public class ChoiceModel implements Serializable {
	public String title = "";
	public ArrayList<ActionItem2> actions = new ArrayList<ActionItem2>();
}

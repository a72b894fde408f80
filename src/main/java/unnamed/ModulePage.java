package unnamed;

import java.io.Serializable;

/** A page of modules: the home page or a module page that an action opens. */
public class ModulePage implements Serializable {
	public PageResult status;
	public int backgroundColor;
	public String backgroundImage = "";
}

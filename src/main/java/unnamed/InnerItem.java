package unnamed;

import java.io.Serializable;

/** The actions that open as tabs beside the dispatched one: an action group or a module entry's. */
public final class InnerItem implements Serializable {
	/**
	 * Fixed at construction; Json.fill skips final fields.
	 */
	public final boolean tabs;
	public final ActionGroup group;
	public final ChoiceModel choice;

	public InnerItem(boolean tabs, ActionGroup group, ChoiceModel choice) {
		this.tabs = tabs;
		this.group = group;
		this.choice = choice;
	}
}

package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A field of a shown form: its entry, the view that holds its value, and its choices. */
public final class FormField {
	public final ActionEntry entry;
	public final View view;
	public final ArrayList<CatalogTag> options;

	public FormField(ActionEntry entry, View view) {
		this.entry = entry;
		this.view = view;
		// A copy of the entry's options, so changes to this list leave the entry's list as it was.
		this.options = new ArrayList<CatalogTag>(entry.options);
	}
}

/*
 * Copies the current value of every form field of the ActionView into a Bundle, keyed by the title
 * of the field's entry.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2766255.view.ActionView;

import java.util.ArrayList;

public final class BundleFiller implements BundleWriter {
	private ActionView actionView;

	public BundleFiller(ActionView actionView) {
		this.actionView = actionView;
	}

	@Override
	public final void fillBundle(Bundle bundle) {
		for (FormField field : ActionView.getFormFields(this.actionView)) {
			// EditText values are stored as strings and Spinner values as the selected position,
			// which is -1 when nothing is selected. Other view types are skipped, and a repeated
			// title overwrites the earlier key.
			if ((field.view instanceof EditText))
				bundle.putString(field.entry.title,
						((EditText) field.view).getText().toString());
			else if ((field.view instanceof Spinner))
				bundle.putInt(field.entry.title,
						((Spinner) field.view).getSelectedItemPosition());
		}

	}
}

/*
 * Keeps the ActionView's value list in step with checkbox state. Each entry title maps to a
 * comma-terminated list of checked tag values, such as "a,b,". Checking a box appends the tag's
 * value if it is absent, and unchecking removes it.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2766255.view.ActionView;

public final class CatalogCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	private ActionView actionView;
	private ActionEntry entry;

	public CatalogCheckListener(ActionView actionView, ActionEntry entry) {
		this.actionView = actionView;
		this.entry = entry;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		CatalogTag tag = (CatalogTag) button.getTag();
		if (isChecked) {
			// An empty list skips the scan and gets a new TitledValue straight away.
			if (ActionView.getValueList(this.actionView) != null
					&& ActionView.getValueList(this.actionView).size() > 0) {
				boolean titled = false;
				for (int i = 0; i < ActionView.getValueList(this.actionView).size(); i++) {
					titled |= ActionView.getValueList(this.actionView).get(i).title.equals(this.entry.title);
					// A leading "," lets indexOf match whole values only. For value "a,b," and tag
					// "b", ",a,b," contains ",b,", so b is not added twice. For value "aa," and
					// tag "a", ",aa," has no ",a,", so a is appended.
					if (ActionView.getValueList(this.actionView).get(i).title.equals(this.entry.title)
							&& (("," + ActionView.getValueList(this.actionView)
									.get(i).value).indexOf("," + tag.value + ",") < 0))
						ActionView.getValueList(this.actionView)
								.get(i).value = (ActionView.getValueList(this.actionView)
								.get(i).value + tag.value + ",");
				}
				// No entry has this title yet, so a new one starts with just this tag value.
				if (!titled) {
					ActionView.getValueList(this.actionView).add(
							new TitledValue(this.actionView, this.entry.title, tag.value + ","));
				}
			} else {
				ActionView.getValueList(this.actionView).add(
						new TitledValue(this.actionView, this.entry.title, tag.value
								+ ","));
			}
		} else {
			for (int i = 0; i < ActionView.getValueList(this.actionView).size(); i++) {
				if (ActionView.getValueList(this.actionView).get(
						i).title.equals(this.entry.title)
						&& (("," + ActionView.getValueList(this.actionView)
								.get(i).value).indexOf("," + tag.value + ",") >= 0)) {
					// Example: with value "a,b," and tag "a", ",a,b," becomes ",b,", and
					// substring(1) drops the added comma to leave "b,".
					ActionView.getValueList(this.actionView).get(i).value = ("," + ActionView
							.getValueList(this.actionView).get(i).value)
							.replace("," + tag.value + ",", ",").substring(1);
				}
			}
		}
	}
}

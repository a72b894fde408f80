package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** Rows of plain texts, one text view per key. */
public final class TextListAdapter extends SimpleAdapter {
	/**
	 * Each key in from fills the view at the same index in to.
	 */
	public TextListAdapter(Context context, List<? extends Map<String, ?>> data, int layout, String[] from, int[] to) {
		super(context, data, layout, from, to);
	}
}

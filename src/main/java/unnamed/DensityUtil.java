package unnamed;

import android.content.Context;

/** Screen sizes and resources found by name. */
public final class DensityUtil {
	private DensityUtil() {
	}

	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The layout of the given name, 0 when there is none. */
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}
}

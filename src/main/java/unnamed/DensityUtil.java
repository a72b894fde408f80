package unnamed;

import android.content.Context;

/** Screen sizes and resources found by name. */
public final class DensityUtil {
	private DensityUtil() {
	}

	public static int dipToPx(Context context, float dip) {
		// The 0.5 rounds to nearest before the cast: 10 dip at density 2.75 is 27.5, giving 28.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** A price with two decimals and thousands grouped: "1234.5" shows as "1,234.50". */
	public static String formatNumber(String number) {
		try {
			// Separators follow the default locale.
			return new java.text.DecimalFormat("#,##0.00").format(Double.parseDouble(number));
		} catch (NumberFormatException e) {
			return number;
		}
	}

	/** The name under which a picture of the address is kept: the same address, the same name. */
	public static String cacheKey(String url) {
		// At most eight hex digits; a hash of -1 gives "ffffffff".
		return Integer.toHexString(url.hashCode());
	}

	/** Whether the device has a network connection. */
	public static boolean isOnline(Context context) {
		android.net.NetworkInfo network = ((android.net.ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	/** The drawable of the given name, 0 when there is none. */
	public static int getDrawableId(Context context, String name) {
		// Looked up at run time, so a renamed file gives 0 rather than a build error.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** The layout of the given name, 0 when there is none. */
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}
}

package unnamed;

import java.io.Serializable;

/** An amount of money as the server sends it, shown with two decimals. */
public final class Money implements Serializable {
	public final double value;

	public Money(String value) {
		this.value = Double.parseDouble(value);
	}

	public String format() {
		return String.format(java.util.Locale.US, "¥%.2f", value);
	}
}

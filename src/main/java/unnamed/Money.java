package unnamed;

import java.io.Serializable;

/** An amount of money as the server sends it, shown with two decimals. */
public final class Money implements Serializable {
	public final String amount;
	public final double value;

	public Money(String amount) {
		this.amount = amount;
		this.value = Double.parseDouble(amount);
	}

	public String format() {
		// US locale keeps a dot separator: amount "12.5" shows as ¥12.50.
		return String.format(java.util.Locale.US, "¥%.2f", value);
	}
}

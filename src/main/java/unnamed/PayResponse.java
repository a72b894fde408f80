package unnamed;

/** The payment SDK's answer: its result part must carry the order that was paid. */
public final class PayResponse {
	private final String result;

	public PayResponse(String answer) {
		int start = answer.indexOf("result={");
		// E.g. "x;result={abc};y" gives "abc"; without "result={" it stays empty.
		result = start < 0 ? "" : answer.substring(start + "result={".length(), answer.lastIndexOf('}'));
	}

	/** 1 when the answer names another order than the one paid, else 0. */
	public int checkStatus(String orderInfo) {
		// An empty result always gives 0.
		return result.length() > 0 && !result.startsWith(orderInfo) ? 1 : 0;
	}
}

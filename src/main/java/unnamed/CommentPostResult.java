package unnamed;

/** The answer to a posted comment: the comment as it was kept. */
public final class CommentPostResult {
	public PageResult status = new PageResult();
	/**
	 * An empty comment until the answer fills it, not null.
	 */
	public CommentItem comment = new CommentItem();

	public CommentPostResult(byte[] data) throws Exception {
		Json.fill(this, Json.parse(data));
	}
}

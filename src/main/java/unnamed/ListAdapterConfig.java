package unnamed;

/** How a list's adapter shows its rows; the shop's lists take the plain look. */
public final class ListAdapterConfig {
}

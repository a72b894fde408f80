package unnamed;

/** Holds the place of the next page's rows at a list's end while more pages remain. */
public class PlaceholderListItem extends ListItem {
}

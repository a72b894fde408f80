package unnamed;

/** Holds the place of the next page's pictures at a gallery's end while more pages remain. */
public class PlaceholderGalleryItem extends GalleryItem {
}

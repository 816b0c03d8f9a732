package gallery;

/** Gallery view. */
public class GalleryView {
}

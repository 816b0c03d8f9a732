package image;

/** Loader of images. */
public class ImageLoader {
}

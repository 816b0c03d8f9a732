package rating;

/** Rating view. */
public class RatingView {
}

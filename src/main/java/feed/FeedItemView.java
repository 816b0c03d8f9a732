package feed;

/** Item of a feed. */
public class FeedItemView {
}

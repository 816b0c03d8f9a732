package presenter;

/** Presenter of the feed. */
public class FeedPresenter {
}

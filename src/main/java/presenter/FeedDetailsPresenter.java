package presenter;

/** Presenter of the feed details. */
public class FeedDetailsPresenter {
}

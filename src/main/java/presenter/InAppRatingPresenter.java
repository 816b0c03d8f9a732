package presenter;

/** Presenter of the in-app rating. */
public class InAppRatingPresenter {
}

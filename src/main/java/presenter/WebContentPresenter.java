package presenter;

/** Presenter of the web contents. */
public class WebContentPresenter {
}

package presenter;

/** Presenter of the home. */
public class HomePresenter {
}

package presenter;

/** Presenter of the credits. */
public class CreditsPresenter {
}

package presenter;

/** Presenter of the sign-in. */
public class SignInPresenter {
}

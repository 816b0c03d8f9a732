package presenter;

/** Presenter of the single sign-on profile. */
public class SsoProfilePresenter {
}

package presenter;

/** Presenter of the splash screen. */
public class SplashPresenter {
}

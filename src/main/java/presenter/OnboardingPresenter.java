package presenter;

/** Presenter of the onboarding. */
public class OnboardingPresenter {
}

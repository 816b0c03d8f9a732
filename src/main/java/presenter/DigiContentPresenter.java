package presenter;

/** Presenter of the digital contents. */
public class DigiContentPresenter {
}

package presenter;

/** Presenter of the free pass. */
public class FreePassPresenter {
}

package presenter;

/** Presenter of the menu. */
public class MenuPresenter {
}

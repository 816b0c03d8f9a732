package presenter;

/** Presenter of the categories. */
public class CategoryPresenter {
}

package presenter;

/** Presenter of the search. */
public class SearchPresenter {
}

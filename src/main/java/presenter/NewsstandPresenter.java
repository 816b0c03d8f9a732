package presenter;

/** Presenter of the newsstand. */
public class NewsstandPresenter {
}

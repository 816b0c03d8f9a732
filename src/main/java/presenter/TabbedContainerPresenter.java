package presenter;

/** Presenter of the tabbed container. */
public class TabbedContainerPresenter {
}

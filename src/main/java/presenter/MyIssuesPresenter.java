package presenter;

/** Presenter of the my-issues screen, injected into MyIssuesFragment. */
public class MyIssuesPresenter {}

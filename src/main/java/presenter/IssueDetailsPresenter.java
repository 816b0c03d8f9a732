package presenter;

/** Presenter of the issue details. */
public class IssueDetailsPresenter {
}

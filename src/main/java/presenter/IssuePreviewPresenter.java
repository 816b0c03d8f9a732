package presenter;

/** Presenter of the issue preview. */
public class IssuePreviewPresenter {
}

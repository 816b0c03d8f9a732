package publication;

/** Presenter of a publication issue. */
public class PublicationIssuePresenter {
}

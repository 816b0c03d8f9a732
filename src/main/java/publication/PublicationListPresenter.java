package publication;

/** Presenter of the publication list. */
public class PublicationListPresenter {
}

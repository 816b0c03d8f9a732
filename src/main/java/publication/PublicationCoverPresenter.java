package publication;

/** Presenter of a publication cover. */
public class PublicationCoverPresenter {
}

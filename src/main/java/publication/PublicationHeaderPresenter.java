package publication;

/** Presenter of the publication header. */
public class PublicationHeaderPresenter {
}

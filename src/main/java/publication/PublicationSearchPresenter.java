package publication;

/** Presenter of the publication search. */
public class PublicationSearchPresenter {
}

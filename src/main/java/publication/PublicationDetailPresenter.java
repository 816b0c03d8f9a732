package publication;

/** Presenter of the publication details. */
public class PublicationDetailPresenter {
}

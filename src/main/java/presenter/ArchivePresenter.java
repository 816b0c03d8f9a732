package presenter;

/** Presenter of the archive. */
public class ArchivePresenter {
}

package presenter;

/** Presenter of the downloads. */
public class DownloadPresenter {
}

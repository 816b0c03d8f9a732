package presenter;

/** Presenter of the banners. */
public class BannerPresenter {
}

package presenter;

/** Presenter of the carousel. */
public class CarouselPresenter {
}

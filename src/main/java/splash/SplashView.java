package splash;

/** Splash view. */
public class SplashView {
}

package home;

/** Adapter of the home. */
public class HomeAdapter {
}

package tab;

/** Tab view. */
public class TabView {
}

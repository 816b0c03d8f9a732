package widget;

/** Home screen widget. */
public class HomeWidget {
}

package core;

/** Base of the app's injection components. */
public interface BaseComponent {
}

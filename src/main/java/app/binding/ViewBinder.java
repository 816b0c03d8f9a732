package app.binding;

/**
 * Source of the stored issue data that issue rows are bound to.
 */
public interface ViewBinder {
}

package context;

/** Helper around the reader context. */
public class ContextHelper {
}

package context;

/** Application context of the reader. */
public class AppContext {
}

package archiving;

/**
 * Receives the result of an archive load on the main thread.
 */
public interface ArchiveCallback<T> {

    void onLoaded(T result);
}

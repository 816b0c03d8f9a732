package storage;

/**
 * Told the archived issues once a load has finished, on the main thread.
 */
public interface ArchiveLoadListener<T> {

    void onIssuesLoaded(T issues);
}

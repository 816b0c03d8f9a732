package downloads;

/**
 * Notice of newly downloaded issues, delivered through its Listener.
 */
public final class NewIssueNotifier {

    private NewIssueNotifier() {
    }

    /**
     * Told of each issue newly added to the archive.
     */
    public interface Listener<T> {

        void onIssueAdded(T issue);
    }
}

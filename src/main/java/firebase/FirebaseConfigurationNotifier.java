package firebase;

/**
 * Passes configuration update URLs from FirebaseService to the one registered listener. A URL
 * reported before any listener is set is kept and handed to the next listener.
 */
public class FirebaseConfigurationNotifier {

    /** Receives update URLs and the results of updates. */
    public interface Listener {
        void onUpdateReceived(String url);

        void onResult(boolean success, String errorMessage, String provider);
    }

    private static final FirebaseConfigurationNotifier INSTANCE = new FirebaseConfigurationNotifier();

    private Listener listener;
    private String pendingUrl;

    public static FirebaseConfigurationNotifier getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        String url;
        synchronized (this) {
            this.listener = listener;
            url = listener != null ? pendingUrl : null;
            if (url != null) {
                pendingUrl = null;
            }
        }
        if (url != null) {
            listener.onUpdateReceived(url);
        }
    }

    public void notifyUpdate(String url) {
        Listener current;
        synchronized (this) {
            current = listener;
            if (current == null) {
                pendingUrl = url;
                return;
            }
        }
        current.onUpdateReceived(url);
    }
}

package app.device;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the push registration's device id and result to its listeners.
 */
public class DeviceManager {

    /** Told of the device id and of the registration result. */
    public interface Listener {
        void onDeviceId(String deviceId);

        void onRegistrationResult(boolean success, String info, String name);
    }

    private static final DeviceManager INSTANCE = new DeviceManager();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Passes a device id from the push SDK to each listener registered now; a listener may remove
     * itself meanwhile.
     */
    public void notifyDeviceId(String deviceId) {
        for (Listener listener : listeners) {
            listener.onDeviceId(deviceId);
        }
    }
}

package app.config;

/**
 * Applies a configuration update that came through FirebaseService.
 */
public class FirebaseHandler {

    /**
     * Merges the update's JSON through SettingsMerger and reparses the sections, without saving;
     * invalid JSON changes nothing.
     */
    public void handleUpdate(AppConfiguration configuration, String json) {
        configuration.applyRawConfiguration(json);
    }
}

package app.notification;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Reads a notification's type from the "type" key of its additional data.
 */
public class NotificationTypeParser {

    /**
     * "link" and "modal" (any case) give LINK and MODAL; no data, no type or another type gives
     * DEFAULT.
     */
    public static NotificationType parse(JSONObject additionalData) {
        String type = additionalData != null ? additionalData.optString("type", "") : "";
        switch (type.toUpperCase(Locale.ROOT)) {
            case "LINK":
                return NotificationType.LINK;
            case "MODAL":
                return NotificationType.MODAL;
            default:
                return NotificationType.DEFAULT;
        }
    }
}

package app.notification;

/**
 * What an opened push notification does: open a link, show a dialog, or open its launch URL.
 */
public enum NotificationType {
    LINK,
    MODAL,
    DEFAULT
}

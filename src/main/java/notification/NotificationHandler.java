package notification;

/** Handles the notifications. */
public class NotificationHandler {
}

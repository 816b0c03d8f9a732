package event;

/** Bus of app events. */
public class EventBus {
}

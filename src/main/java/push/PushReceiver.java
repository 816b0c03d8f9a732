package push;

/** Receiver of push messages. */
public class PushReceiver {
}

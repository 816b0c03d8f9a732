package push;

/** Service of push messages. */
public class PushService {
}

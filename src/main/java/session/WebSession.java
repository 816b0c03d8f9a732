package session;

/** Web session of the user. */
public class WebSession {
}

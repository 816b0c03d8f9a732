package session;

/** Single sign-on service. */
public class SsoService {
}

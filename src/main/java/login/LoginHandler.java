package login;

/** Handles the login. */
public class LoginHandler {
}

package account;

/** View that logs the user out. */
public class LogoutView {
}

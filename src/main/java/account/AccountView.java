package account;

/** View of the user account. */
public class AccountView {
}

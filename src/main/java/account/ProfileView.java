package account;

/** View of the user profile. */
public class ProfileView {
}

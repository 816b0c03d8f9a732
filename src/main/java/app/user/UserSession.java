package app.user;

/** The signed-in user's session, handed to the push notification handler. */
public class UserSession {}

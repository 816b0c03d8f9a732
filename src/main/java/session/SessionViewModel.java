package session;

/** Session state of the home screens, injected into MagazineFlowFragment. */
public class SessionViewModel {}

package com.ralsavia.reader.activity;

/**
 * The sign-in screen's shared keys.
 */
public class PPSignInActivity {

    /** Preferences ("Ralsavia") key of the push token sent with configuration requests. */
    public static final String PREF_KEY_FIREBASE_TOKEN = "PPSignInActivity.firebaseToken";
}

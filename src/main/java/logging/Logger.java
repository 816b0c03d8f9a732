package logging;

import android.util.Log;

/**
 * The app's log, written under the tag "Ralsavia".
 */
public class Logger {

    private static final String TAG = "Ralsavia";

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}

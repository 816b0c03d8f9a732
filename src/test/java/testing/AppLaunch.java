package testing;

import android.content.SharedPreferences;

import com.ralsavia.paperlitsp.SPApplication;

import java.util.Arrays;

/** Waits for the app's configuration checks, and starts the app again as on a new launch. */
public final class AppLaunch {

    private AppLaunch() {}

    /** Waits until every configuration check thread is idle. */
    public static void settle() {
        TestSupport.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .filter(t -> "TaskExecutor".equals(t.getName()))
                .allMatch(t -> t.getState() == Thread.State.WAITING && Arrays.stream(t.getStackTrace())
                        .anyMatch(f -> "getTask".equals(f.getMethodName()))));
    }

    public static SharedPreferences prefs() {
        return SPApplication.getInstance().getSharedPreferences("Ralsavia", 0);
    }

    /** Launches again with the saved configuration given (null keeps the stored one). */
    public static SPApplication relaunch(String saved) {
        settle();
        if (saved != null) {
            prefs().edit().putString("SPConfiguration.savedConfiguration", saved).commit();
        }
        SPApplication.getInstance().onCreate();
        settle();
        return SPApplication.getInstance();
    }
}

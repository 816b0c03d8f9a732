// Stand-in for the push SDK (a service that is not rebuilt): records what the app hands it and
// lets a caller deliver an opened notification to the registered handler.
package com.onesignal;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The push SDK's static entry points, under the names the app calls.
 */
public class x2_2 {

    /** Handles an opened notification. */
    public interface f0_2 {
        void g(w1_2 notification);
    }

    private static final Map<String, String> tags = new LinkedHashMap<>();
    private static String appId;
    private static f0_2 openedHandler;

    /** Sets a tag; a later value replaces an earlier one. */
    public static synchronized void A1(String key, String value) {
        tags.put(key, value);
    }

    /** Initializes the SDK with the app's context; this stand-in needs none of it. */
    public static synchronized void M0(Context appContext) {
    }

    /** Sets the push app id. */
    public static synchronized void D1(String id) {
        appId = id;
    }

    /** Sets the handler of opened notifications. */
    public static synchronized void G1(f0_2 handler) {
        openedHandler = handler;
    }

    /** Disables (true) or enables (false) the push subscription; this stand-in sends no pushes. */
    public static synchronized void F(boolean disabled) {
    }

    public static synchronized Map<String, String> getTags() {
        return new LinkedHashMap<>(tags);
    }

    public static synchronized String getAppId() {
        return appId;
    }

    /** Delivers an opened notification to the registered handler; false when none is set. */
    public static boolean openNotification(w1_2 notification) {
        f0_2 handler;
        synchronized (x2_2.class) {
            handler = openedHandler;
        }
        if (handler == null) {
            return false;
        }
        handler.g(notification);
        return true;
    }
}

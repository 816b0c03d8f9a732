// Stand-in for the push SDK (a service that is not rebuilt): an opened notification.
package com.onesignal;

import org.json.JSONObject;

/**
 * An opened notification; d() gives its payload.
 */
public class w1_2 {

    /** A notification's content. */
    public static class Payload {
        private final JSONObject additionalData;
        private final String body;
        private final String launchUrl;

        public Payload(JSONObject additionalData, String body, String launchUrl) {
            this.additionalData = additionalData;
            this.body = body;
            this.launchUrl = launchUrl;
        }

        /** The additional data, null when the notification has none. */
        public JSONObject d() {
            return additionalData;
        }

        /** The body text. */
        public String f() {
            return body;
        }

        /** The launch URL, null when none. */
        public String g() {
            return launchUrl;
        }
    }

    private final Payload payload;

    public w1_2(JSONObject additionalData, String body, String launchUrl) {
        this.payload = new Payload(additionalData, body, launchUrl);
    }

    public Payload d() {
        return payload;
    }
}

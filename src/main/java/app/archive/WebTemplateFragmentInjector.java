/*
 * Sets WebTemplateFragment's configuration field to the given value, without checks.
 */
package app.archive;

import app.config.AppConfiguration;

public final class WebTemplateFragmentInjector {

    public static void injectConfiguration(WebTemplateFragment t, AppConfiguration v) {
        t.configuration = v;
    }
}

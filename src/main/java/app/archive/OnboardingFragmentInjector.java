/*
 * Sets OnboardingFragment's appConfiguration field to the given value as it is, without checks.
 */
package app.archive;

import com.ralsavia.paperlitsp.presentation.view.fragment.OnboardingFragment;

import app.config.AppConfiguration;

public final class OnboardingFragmentInjector {

    public static void injectAppConfiguration(OnboardingFragment t, AppConfiguration v) {
        t.appConfiguration = v;
    }
}

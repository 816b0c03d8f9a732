package app.injection;

import androidx.fragment.app.Fragment;

import com.ralsavia.paperlitsp.SPApplication;

import app.archive.BookmarksFragment;
import app.archive.MagazineFlowFragment;
import app.di.ApplicationComponent;

/** Fills fragments from the component of the application they run in. */
public class AppInjector {

    public static void inject(BookmarksFragment fragment) {
        component(fragment).injectBookmarksFragment(fragment);
    }

    public static void inject(MagazineFlowFragment fragment) {
        component(fragment).injectMagazineFlowFragment(fragment);
    }

    /** The fragment must be attached: its activity's application is the SPApplication. */
    private static ApplicationComponent component(Fragment fragment) {
        SPApplication application = (SPApplication) fragment.requireActivity().getApplication();
        return application.getAppComponent();
    }
}

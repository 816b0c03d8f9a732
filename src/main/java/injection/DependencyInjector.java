package injection;

import app.injection.AppInjector;

/** The injector MagazineFlowFragment calls; the same as {@link AppInjector}. */
public class DependencyInjector extends AppInjector {
}

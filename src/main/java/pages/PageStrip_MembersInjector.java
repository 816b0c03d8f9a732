/*
 * Gives dagger a static setter for each of the two injected fields of PageStrip; each setter
 * assigns its argument straight to the public field named in its InjectedFieldSignature.
 */
package pages;

import context.AppContext;
import dagger.internal.InjectedFieldSignature;
import scheduler.DisplayScheduler;

/** Sets the injected fields of {@link PageStrip}, as dagger generates it. */
public final class PageStrip_MembersInjector {

  /**
   * Private, so the class is never instantiated and only its static setters are called.
   */
  private PageStrip_MembersInjector() {
  }

  @InjectedFieldSignature("pages.PageStrip.appContext")
  public static void injectAppContext(PageStrip instance, AppContext appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("pages.PageStrip.displayScheduler")
  public static void injectDisplayScheduler(PageStrip instance, DisplayScheduler displayScheduler) {
    instance.displayScheduler = displayScheduler;
  }
}

/*
 * Gives dagger a static setter for each of the two injected fields of ReaderPageView; each setter
 * assigns its argument straight to the public field named in its InjectedFieldSignature.
 */
package reader;

import com.ralsavia.reader.util.Settings;
import context.AppContext;
import dagger.internal.InjectedFieldSignature;

/** Sets the injected fields of {@link ReaderPageView}, as dagger generates it. */
public final class ReaderPageView_MembersInjector {

  /**
   * Private, so the class is never instantiated and only its static setters are called.
   */
  private ReaderPageView_MembersInjector() {
  }

  @InjectedFieldSignature("reader.ReaderPageView.appContext")
  public static void injectAppContext(ReaderPageView instance, AppContext appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("reader.ReaderPageView.settings")
  public static void injectSettings(ReaderPageView instance, Settings settings) {
    instance.settings = settings;
  }
}

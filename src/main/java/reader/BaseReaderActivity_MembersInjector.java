/*
 * Gives dagger one static setter per injected field of BaseReaderActivity, six in all. Each setter
 * assigns its argument to the public field of the same name, and its InjectedFieldSignature
 * annotation names that field.
 */
package reader;

import com.ralsavia.reader.util.TrackingManager;
import config.Config;
import context.AppContext;
import context.ContextHelper;
import dagger.internal.InjectedFieldSignature;
import logging.Logger;
import scheduler.DisplayScheduler;

/** Sets the injected fields of {@link BaseReaderActivity}, as dagger generates it. */
public final class BaseReaderActivity_MembersInjector {

  /**
   * Private, so the class is never instantiated and only its static setters are called.
   */
  private BaseReaderActivity_MembersInjector() {
  }

  @InjectedFieldSignature("reader.BaseReaderActivity.config")
  public static void injectConfig(BaseReaderActivity instance, Config config) {
    // Assigned without a check, so a null argument leaves the field null.
    instance.config = config;
  }

  @InjectedFieldSignature("reader.BaseReaderActivity.trackingManager")
  public static void injectTrackingManager(BaseReaderActivity instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  @InjectedFieldSignature("reader.BaseReaderActivity.contextHelper")
  public static void injectContextHelper(BaseReaderActivity instance, ContextHelper contextHelper) {
    instance.contextHelper = contextHelper;
  }

  @InjectedFieldSignature("reader.BaseReaderActivity.logger")
  public static void injectLogger(BaseReaderActivity instance, Logger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("reader.BaseReaderActivity.appContext")
  public static void injectAppContext(BaseReaderActivity instance, AppContext appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("reader.BaseReaderActivity.displayScheduler")
  public static void injectDisplayScheduler(BaseReaderActivity instance, DisplayScheduler displayScheduler) {
    // Each setter touches one field only, so the setters can run in any order.
    instance.displayScheduler = displayScheduler;
  }
}

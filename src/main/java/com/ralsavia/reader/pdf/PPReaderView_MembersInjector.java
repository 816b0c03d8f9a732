/*
 * Static setters that fill PPReaderView's appContext, displayScheduler and settings fields, each
 * assigning its argument directly without a null check. The fields do not depend on one another,
 * so any call order gives the same result.
 */
package com.ralsavia.reader.pdf;

import com.ralsavia.reader.util.Settings;
import context.AppContext;
import dagger.internal.InjectedFieldSignature;
import scheduler.DisplayScheduler;

/** Sets the injected fields of {@link PPReaderView}, as dagger generates it. */
public final class PPReaderView_MembersInjector {

  private PPReaderView_MembersInjector() {
  }

  /**
   * InjectedFieldSignature records which field the method fills, so dagger can match this setter
   * to its field.
   */
  @InjectedFieldSignature("com.ralsavia.reader.pdf.PPReaderView.appContext")
  public static void injectAppContext(PPReaderView instance, AppContext appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("com.ralsavia.reader.pdf.PPReaderView.displayScheduler")
  public static void injectDisplayScheduler(PPReaderView instance, DisplayScheduler displayScheduler) {
    instance.displayScheduler = displayScheduler;
  }

  @InjectedFieldSignature("com.ralsavia.reader.pdf.PPReaderView.settings")
  public static void injectSettings(PPReaderView instance, Settings settings) {
    instance.settings = settings;
  }
}

/*
 * Static setters for ReadersFragment's config and displayScheduler fields. Each just assigns its
 * argument with no null check, and the two can run in either order. The private constructor keeps
 * the class from being instantiated.
 */
package com.ralsavia.readers;

import config.Config;
import dagger.internal.InjectedFieldSignature;
import scheduler.DisplayScheduler;

/** Sets the injected fields of {@link ReadersFragment}, as dagger generates it. */
public final class ReadersFragment_MembersInjector {

  private ReadersFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.ralsavia.readers.ReadersFragment.config")
  public static void injectConfig(ReadersFragment instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.ralsavia.readers.ReadersFragment.displayScheduler")
  public static void injectDisplayScheduler(ReadersFragment instance, DisplayScheduler displayScheduler) {
    instance.displayScheduler = displayScheduler;
  }
}

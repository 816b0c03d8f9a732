/*
 * Static setters for BookmarksFragment's ssoService and webSession fields, each a direct
 * assignment with no null check. Neither reads the other field, so order does not matter. The
 * private constructor blocks instantiation.
 */
package com.ralsavia.readers.bookmark;

import dagger.internal.InjectedFieldSignature;
import session.SsoService;
import session.WebSession;

/** Sets the injected fields of {@link BookmarksFragment}, as dagger generates it. */
public final class BookmarksFragment_MembersInjector {

  private BookmarksFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.ralsavia.readers.bookmark.BookmarksFragment.ssoService")
  public static void injectSsoService(BookmarksFragment instance, SsoService ssoService) {
    instance.ssoService = ssoService;
  }

  @InjectedFieldSignature("com.ralsavia.readers.bookmark.BookmarksFragment.webSession")
  public static void injectWebSession(BookmarksFragment instance, WebSession webSession) {
    instance.webSession = webSession;
  }
}

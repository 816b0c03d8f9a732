/*
 * Four static setters that fill BookmarkAdapter's contextHelper, displayScheduler, ssoService and
 * webSession fields. Each stores its argument directly, checks nothing for null and touches no
 * other field. The setters can therefore run in any order, and calling one twice just replaces the
 * value.
 */
package com.ralsavia.readers.bookmark;

import context.ContextHelper;
import dagger.internal.InjectedFieldSignature;
import scheduler.DisplayScheduler;
import session.SsoService;
import session.WebSession;

/** Sets the injected fields of {@link BookmarkAdapter}, as dagger generates it. */
public final class BookmarkAdapter_MembersInjector {

  /**
   * Private constructor, because only the static methods are meant to be used.
   */
  private BookmarkAdapter_MembersInjector() {
  }

  /**
   * The annotation records the field this method writes, so dagger can pair each setter with its
   * field.
   */
  @InjectedFieldSignature("com.ralsavia.readers.bookmark.BookmarkAdapter.contextHelper")
  public static void injectContextHelper(BookmarkAdapter instance, ContextHelper contextHelper) {
    instance.contextHelper = contextHelper;
  }

  @InjectedFieldSignature("com.ralsavia.readers.bookmark.BookmarkAdapter.displayScheduler")
  public static void injectDisplayScheduler(BookmarkAdapter instance, DisplayScheduler displayScheduler) {
    instance.displayScheduler = displayScheduler;
  }

  @InjectedFieldSignature("com.ralsavia.readers.bookmark.BookmarkAdapter.ssoService")
  public static void injectSsoService(BookmarkAdapter instance, SsoService ssoService) {
    instance.ssoService = ssoService;
  }

  @InjectedFieldSignature("com.ralsavia.readers.bookmark.BookmarkAdapter.webSession")
  public static void injectWebSession(BookmarkAdapter instance, WebSession webSession) {
    instance.webSession = webSession;
  }
}

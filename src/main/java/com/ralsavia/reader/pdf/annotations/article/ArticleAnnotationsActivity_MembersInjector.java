/*
 * Static setters for ArticleAnnotationsActivity's ssoService, displayScheduler and webSession
 * fields, each a plain assignment of its argument with no null check. No setter reads another
 * field, so they can run in any order.
 */
package com.ralsavia.reader.pdf.annotations.article;

import dagger.internal.InjectedFieldSignature;
import scheduler.DisplayScheduler;
import session.SsoService;
import session.WebSession;

/** Sets the injected fields of {@link ArticleAnnotationsActivity}, as dagger generates it. */
public final class ArticleAnnotationsActivity_MembersInjector {

  /**
   * Private, because the class exists only for its static setters and is never instantiated.
   */
  private ArticleAnnotationsActivity_MembersInjector() {
  }

  /**
   * The annotation names the exact field the method writes, so dagger can tie this setter to it.
   */
  @InjectedFieldSignature("com.ralsavia.reader.pdf.annotations.article.ArticleAnnotationsActivity.ssoService")
  public static void injectSsoService(ArticleAnnotationsActivity instance, SsoService ssoService) {
    instance.ssoService = ssoService;
  }

  @InjectedFieldSignature("com.ralsavia.reader.pdf.annotations.article.ArticleAnnotationsActivity.displayScheduler")
  public static void injectDisplayScheduler(ArticleAnnotationsActivity instance, DisplayScheduler displayScheduler) {
    instance.displayScheduler = displayScheduler;
  }

  @InjectedFieldSignature("com.ralsavia.reader.pdf.annotations.article.ArticleAnnotationsActivity.webSession")
  public static void injectWebSession(ArticleAnnotationsActivity instance, WebSession webSession) {
    instance.webSession = webSession;
  }
}

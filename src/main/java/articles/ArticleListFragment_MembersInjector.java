/*
 * Sets the two injected fields of an ArticleListFragment, one static method per field; the class
 * has no instances.
 */
package articles;

import dagger.internal.InjectedFieldSignature;
import event.EventBus;
import session.SsoService;

/** Sets the injected fields of {@link ArticleListFragment}, as dagger generates it. */
public final class ArticleListFragment_MembersInjector {

  private ArticleListFragment_MembersInjector() {
  }

  /**
   * The annotation names the field this method fills, linking the generated method to that field.
   */
  @InjectedFieldSignature("articles.ArticleListFragment.eventBus")
  public static void injectEventBus(ArticleListFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("articles.ArticleListFragment.ssoService")
  public static void injectSsoService(ArticleListFragment instance, SsoService ssoService) {
    instance.ssoService = ssoService;
  }
}

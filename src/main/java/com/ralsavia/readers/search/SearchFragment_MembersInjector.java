/*
 * Static setters for SearchFragment's searchService and displayScheduler fields. Each assigns its
 * argument directly without checks, and the two are independent, so either order works.
 */
package com.ralsavia.readers.search;

import dagger.internal.InjectedFieldSignature;
import scheduler.DisplayScheduler;
import search.SearchService;

/** Sets the injected fields of {@link SearchFragment}, as dagger generates it. */
public final class SearchFragment_MembersInjector {

  private SearchFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.ralsavia.readers.search.SearchFragment.searchService")
  public static void injectSearchService(SearchFragment instance, SearchService searchService) {
    instance.searchService = searchService;
  }

  /**
   * As with the other setter, the annotation names the field written so dagger can match it.
   */
  @InjectedFieldSignature("com.ralsavia.readers.search.SearchFragment.displayScheduler")
  public static void injectDisplayScheduler(SearchFragment instance, DisplayScheduler displayScheduler) {
    instance.displayScheduler = displayScheduler;
  }
}

/*
 * Static setters, one for each injected field of PPPdfReaderActivity (downloadManager,
 * cacheManager, readerConfig). Each stores its argument straight into the field. The fields are
 * independent, so the calls may come in any order, and no value is checked for null.
 */
package com.ralsavia.reader.pdf;

import config.ReaderConfig;
import dagger.internal.InjectedFieldSignature;
import download.DownloadManager;
import support.CacheManager;

/** Sets the injected fields that {@link PPPdfReaderActivity} declares, as dagger generates it. */
public final class PPPdfReaderActivity_MembersInjector {

  /**
   * Private constructor, because the class only holds static methods.
   */
  private PPPdfReaderActivity_MembersInjector() {
  }

  @InjectedFieldSignature("com.ralsavia.reader.pdf.PPPdfReaderActivity.downloadManager")
  public static void injectDownloadManager(PPPdfReaderActivity instance, DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  @InjectedFieldSignature("com.ralsavia.reader.pdf.PPPdfReaderActivity.cacheManager")
  public static void injectCacheManager(PPPdfReaderActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  @InjectedFieldSignature("com.ralsavia.reader.pdf.PPPdfReaderActivity.readerConfig")
  public static void injectReaderConfig(PPPdfReaderActivity instance, ReaderConfig readerConfig) {
    instance.readerConfig = readerConfig;
  }
}

package com.ralsavia.reader.util;

/**
 * The URL helpers of UrlUtils under the name some callers use.
 */
public class UrlUtil extends UrlUtils {}

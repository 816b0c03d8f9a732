package com.ralsavia.reader.util;

/** Tracks the reader usage. */
public class TrackingManager {
}

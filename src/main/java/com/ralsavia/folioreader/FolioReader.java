package com.ralsavia.folioreader;

/** Reader of e-book issues. */
public class FolioReader {
}

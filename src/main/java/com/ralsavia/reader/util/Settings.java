package com.ralsavia.reader.util;

/** Reader settings. */
public class Settings {
}

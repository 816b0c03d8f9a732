package app.util;

import strings.StringTools;

/**
 * The string checks of StringTools under the name some callers use.
 */
public class StringUtils extends StringTools {}

/*
 * Exposes the reader section as two switches, "downloadEnabled" and "readerEnabled", plus one
 * "value" string, all read by key.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The "reader" section.
 */
public class ReaderConfig extends JsonConfiguration<ReaderConfig> {

    public boolean isDownloadEnabled() {
        return getBooleanForKey("downloadEnabled");
    }

    public boolean isReaderEnabled() {
        return getBooleanForKey("readerEnabled");
    }

    public String getValue() {
        return getStringForKey("value");
    }
}

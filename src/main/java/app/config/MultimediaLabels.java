package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The startup section's "layout" object.
 */
public class MultimediaLabels extends JsonConfiguration<MultimediaLabels> {}

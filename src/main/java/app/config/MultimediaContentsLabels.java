package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * The newsstand's "multimediaContentsLabels" object.
 */
public class MultimediaContentsLabels extends JsonConfiguration<MultimediaContentsLabels> {}

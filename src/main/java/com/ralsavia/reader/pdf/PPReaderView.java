/*
 * Holds three dependencies that PPReaderView_MembersInjector fills by field injection; until those
 * setters run, each field is null.
 */
package com.ralsavia.reader.pdf;

import com.ralsavia.reader.util.Settings;
import context.AppContext;
import javax.inject.Inject;
import scheduler.DisplayScheduler;

/** Page view of the PDF reader. */
public class PPReaderView {

    @Inject
    public AppContext appContext;

    @Inject
    public DisplayScheduler displayScheduler;

    @Inject
    public Settings settings;
}

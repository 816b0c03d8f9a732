package pages;

import context.AppContext;
import javax.inject.Inject;
import scheduler.DisplayScheduler;

/** Strip of page thumbnails in the reader. */
public class PageStrip {

    @Inject
    public AppContext appContext;

    @Inject
    public DisplayScheduler displayScheduler;
}

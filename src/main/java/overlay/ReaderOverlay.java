package overlay;

import javax.inject.Inject;
import scheduler.DisplayScheduler;

/** Overlay drawn over the reader pages. */
public class ReaderOverlay {

    @Inject
    public DisplayScheduler displayScheduler;
}

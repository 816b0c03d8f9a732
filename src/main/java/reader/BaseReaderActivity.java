/*
 * Holds six services as public fields that dagger fills through
 * BaseReaderActivity_MembersInjector, one static setter per field; each field stays null until its
 * setter has run on this activity.
 */
package reader;

import androidx.fragment.app.FragmentActivity;
import com.ralsavia.reader.util.TrackingManager;
import config.Config;
import context.AppContext;
import context.ContextHelper;
import javax.inject.Inject;
import logging.Logger;
import scheduler.DisplayScheduler;

/** Base of the reader activities, with the services every reader screen takes. */
public class BaseReaderActivity extends FragmentActivity {

    @Inject
    public Config config;

    @Inject
    public TrackingManager trackingManager;

    @Inject
    public ContextHelper contextHelper;

    @Inject
    public Logger logger;

    @Inject
    public AppContext appContext;

    @Inject
    public DisplayScheduler displayScheduler;
}

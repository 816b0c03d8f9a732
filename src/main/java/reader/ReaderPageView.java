package reader;

import com.ralsavia.reader.util.Settings;
import context.AppContext;
import javax.inject.Inject;

/** One page of the readers panel. */
public class ReaderPageView {

    @Inject
    public AppContext appContext;

    @Inject
    public Settings settings;
}

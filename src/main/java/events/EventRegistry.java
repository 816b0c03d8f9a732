package events;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.archive.WebTemplateFragment;

/**
 * Registry of the live web template fragments, held weakly.
 */
public final class EventRegistry {

    private static final List<WeakReference<WebTemplateFragment>> FRAGMENTS = new ArrayList<>();

    private EventRegistry() {
    }

    /** Registers the fragment once; collected fragments are dropped. */
    public static synchronized void register(WebTemplateFragment fragment) {
        Iterator<WeakReference<WebTemplateFragment>> iterator = FRAGMENTS.iterator();
        while (iterator.hasNext()) {
            WebTemplateFragment registered = iterator.next().get();
            if (registered == null) {
                iterator.remove();
            } else if (registered == fragment) {
                return;
            }
        }
        FRAGMENTS.add(new WeakReference<>(fragment));
    }
}

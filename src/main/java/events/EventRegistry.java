package events;

import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.archive.WebTemplateFragment;

/**
 * Registry of the live web template fragments, held weakly; activity results reach them here.
 */
public final class EventRegistry {

    private static final List<WeakReference<WebTemplateFragment>> FRAGMENTS = new ArrayList<>();

    private EventRegistry() {
    }

    /** Registers the fragment once; collected fragments are dropped. */
    public static synchronized void register(WebTemplateFragment fragment) {
        FRAGMENTS.removeIf(reference -> reference.get() == null);
        for (WeakReference<WebTemplateFragment> reference : FRAGMENTS) {
            if (reference.get() == fragment) {
                return;
            }
        }
        FRAGMENTS.add(new WeakReference<>(fragment));
    }

    /** Hands an activity result to each registered fragment that is still added. */
    public static synchronized void onRequestResult(int requestCode, int resultCode, Intent data) {
        for (WeakReference<WebTemplateFragment> reference : new ArrayList<>(FRAGMENTS)) {
            WebTemplateFragment fragment = reference.get();
            if (fragment != null && fragment.isAdded()) {
                fragment.onRequestResult(requestCode, resultCode, data);
            }
        }
    }
}

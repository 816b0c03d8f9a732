package com.ralsavia.paperlitsp.presentation.view.component;

/**
 * A component of a home screen that tells its listener when it is shown, bound, hidden or removed.
 */
public interface ComponentHost {

    /** Follows a component's life on screen. */
    interface Listener {
        void onComponentShown(ComponentHost view);

        void onComponentBound(ComponentHost view);

        void onComponentHidden(ComponentHost view);

        void onComponentRemoved(ComponentHost view);
    }
}

package home;

import androidx.fragment.app.Fragment;

import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import issuelist.IssueListView;
import publications.PublicationSelection;

/**
 * Holds the home's selected publications and hands them, on the main thread, to the issue list
 * views registered with it once the activity has bound it.
 */
public class HomeHost {

    private final List<WeakReference<IssueListView>> views = new ArrayList<>();
    private WeakReference<PPNativeHomeActivity> activity;
    private PublicationSelection selection;

    /**
     * Sets the selected publications (any thread); once bound, the registered views get them.
     */
    public synchronized void setPublicationSelection(PublicationSelection selection) {
        this.selection = selection;
        PPNativeHomeActivity boundActivity = activity != null ? activity.get() : null;
        if (boundActivity != null) {
            boundActivity.runOnUiThread(this::dispatch);
        }
    }

    /** Registers a view once; it is held weakly. */
    public synchronized void register(IssueListView view) {
        for (WeakReference<IssueListView> reference : views) {
            if (reference.get() == view) {
                return;
            }
        }
        views.add(new WeakReference<>(view));
    }

    /** Binds the host to the activity and hands the current selection to the registered views. */
    public void bind(PPNativeHomeActivity homeActivity) {
        synchronized (this) {
            activity = new WeakReference<>(homeActivity);
        }
        homeActivity.runOnUiThread(this::dispatch);
    }

    /**
     * Nothing is handed while the selection is null or empty; a fragment no longer added leaves.
     */
    private void dispatch() {
        PublicationSelection current;
        List<IssueListView> targets = new ArrayList<>();
        synchronized (this) {
            current = selection;
            Iterator<WeakReference<IssueListView>> iterator = views.iterator();
            while (iterator.hasNext()) {
                IssueListView view = iterator.next().get();
                if (view == null || view instanceof Fragment && !((Fragment) view).isAdded()) {
                    iterator.remove();
                } else {
                    targets.add(view);
                }
            }
        }
        if (current == null || current.isEmpty()) {
            return;
        }
        String publicationId = current.get(0).getId();
        for (IssueListView view : targets) {
            view.onPublicationLoaded(current, publicationId, null);
        }
    }
}

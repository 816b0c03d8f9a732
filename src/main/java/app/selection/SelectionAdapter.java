package app.selection;

/**
 * Holds the contract between a list adapter with selectable items and the screen that shows it.
 */
public final class SelectionAdapter {

    private SelectionAdapter() {
    }

    /**
     * Told of every selection change; asked whether taps select (edit mode) or open.
     */
    public interface Listener<T> {

        void onSelectionChanged(SelectableIssue<T> issue, boolean selected);

        boolean isEditMode();
    }
}

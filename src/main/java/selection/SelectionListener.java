package selection;

import com.ralsavia.reader.model.PPArchivedIssue;

/**
 * The screen that holds the archive selection: whether taps select, and each selection change.
 */
public interface SelectionListener {

    boolean isSelectionMode();

    void onSelectionChanged(SelectableItem<PPArchivedIssue> selectedIssue, boolean selected);
}

package selection;

import app.selection.SelectableIssue;

/**
 * A selectable item of the archive panel.
 */
public class SelectableItem<T> extends SelectableIssue<T> {

    public SelectableItem(T item) {
        this.item = item;
    }
}

package app.selection;

/**
 * An item of a list that can be selected.
 */
public class SelectableIssue<T> {

    protected T item;
    private boolean selected;

    public T getItem() {
        return item;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

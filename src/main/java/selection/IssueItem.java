package selection;

import com.ralsavia.reader.model.PPArchivedIssue;

/**
 * An archived issue shown, and selectable, in the archive panel.
 */
public class IssueItem extends SelectableItem<PPArchivedIssue> {

    public IssueItem(PPArchivedIssue issue) {
        super(issue);
    }
}

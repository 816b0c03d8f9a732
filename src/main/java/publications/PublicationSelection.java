package publications;

import com.ralsavia.paperlitcore.domain.Publication;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The publications selected on the home; the first one is the publication shown.
 */
public class PublicationSelection extends ArrayList<Publication> {

    /**
     * Issue ids of the first publication, or null when there is no publication or it has no
     * issue id.
     */
    public Collection<String> issueIds() {
        if (isEmpty()) {
            return null;
        }
        ArrayList<String> ids = get(0).getIssueIds();
        return (ids == null || ids.isEmpty()) ? null : ids;
    }
}

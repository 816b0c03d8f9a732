package viewmodel;

import androidx.lifecycle.ViewModel;

import com.ralsavia.reader.model.IssueModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last loaded issue list of a publication across configuration changes.
 */
public class ArchiveViewModel extends ViewModel {

    private String publicationId;
    private List<IssueModel> issues;

    /** A copy of the issues loaded for the publication, or null when none were kept for it. */
    public synchronized List<IssueModel> getIssues(String publicationId) {
        if (issues == null || publicationId == null || !publicationId.equals(this.publicationId)) {
            return null;
        }
        return new ArrayList<>(issues);
    }

    public synchronized void setIssues(String publicationId, List<IssueModel> issues) {
        this.publicationId = publicationId;
        this.issues = new ArrayList<>(issues);
    }
}

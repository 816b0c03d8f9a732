package issuelist;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.IssueModel;

import java.util.List;

import download.DownloadInfo;
import publications.PublicationSelection;

/**
 * A view showing the issues of the selected publication.
 */
public interface IssueListView {

    /** Receives the selected publications and the id of the one to show. */
    void onPublicationLoaded(PublicationSelection publicationSelection, String publicationId, DownloadInfo downloadInfo);

    /** The issues the view shows. */
    List<IssueModel> getIssueList();

    /** The first shown issue matching the publication id and issue id, or null. */
    IssueModel findIssue(String publicationId, String issueId);

    /** Opens the selected issue. */
    void onIssueSelected(FragmentActivity activity, IssueModel issue);
}

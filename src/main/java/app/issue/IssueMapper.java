package app.issue;

import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.model.issue.PPIssue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the reader's issue from an archived issue's information.
 */
public class IssueMapper {

    /**
     * The issue's publication comes from the base issue; its id is the archived issue code, and
     * name and date come from the archive information. Fails when there is no archived issue.
     */
    public PPIssue map(PPIssue issue, PPArchivedIssue archivedIssue) throws JSONException {
        if (archivedIssue == null) {
            throw new JSONException("No archived issue for " + issue.getPublicationId() + "/" + issue.getIssueId());
        }
        JSONObject info = archivedIssue.toJson();
        PPIssue mapped = new PPIssue(issue.getPublicationId(), info.optString("issueCode", issue.getIssueId()));
        mapped.setName(info.optString("name", null));
        mapped.setDate(info.optString("date", null));
        return mapped;
    }
}

package app.storage;

import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.reader.model.issue.PPIssue;

import java.io.File;

import app.binding.ViewBinder;

/**
 * The archive of downloaded issues on the device, under files/archive: information files
 * info/<id>.json, issue directories issues/<publicationId>/<issueId>, network directories
 * network/<publicationId>/<issueId> and issue files files/<publicationId>_<issueId>.pdf.
 */
public class IssueStorage implements ViewBinder {

    private static final IssueStorage INSTANCE = new IssueStorage();

    private IssueStorage() {
    }

    public static IssueStorage getInstance() {
        return INSTANCE;
    }

    /**
     * The file at a path relative to the archive root of the running application.
     */
    public File getFile(String path) {
        return new File(new File(SPApplication.getInstance().getFilesDir(), "archive"), path);
    }

    public String getIssueDirectory(PPIssue issue) {
        return "issues/" + issue.getPublicationId() + "/" + issue.getIssueId();
    }

    public String getNetworkDirectory(PPIssue issue) {
        return "network/" + issue.getPublicationId() + "/" + issue.getIssueId();
    }

    /**
     * The information file of the archived issue with this id.
     */
    public File getInformationFile(String id, boolean create) {
        return getFile("info/" + id + ".json");
    }
}

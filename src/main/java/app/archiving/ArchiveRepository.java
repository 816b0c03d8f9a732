package app.archiving;

import com.ralsavia.reader.model.PPArchivedIssue;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;

import app.storage.IssueStorage;

/**
 * Reads the archived issues from their information files in the issue storage.
 */
public class ArchiveRepository {

    private final IssueStorage storage;

    public ArchiveRepository() {
        this.storage = IssueStorage.getInstance();
    }

    public IssueStorage getStorage() {
        return storage;
    }

    /**
     * The archived issue with this archive id in the publication, or null when the archive does
     * not hold it. A malformed information file throws JSONException.
     */
    public PPArchivedIssue getArchivedIssue(String publicationId, String issueId) throws JSONException {
        JSONObject info = read(storage.getInformationFile(issueId, false));
        return info != null && info.optString("publicationId").equals(publicationId) ? PPArchivedIssue.fromJson(info) : null;
    }

    /**
     * The archived issues of the given publications, or of all when publicationIds is null.
     * Unreadable information files are skipped.
     */
    public ArrayList<PPArchivedIssue> getArchivedIssues(Collection<String> publicationIds) {
        ArrayList<PPArchivedIssue> issues = new ArrayList<>();
        for (File file : informationFiles()) {
            try {
                JSONObject info = read(file);
                if (info != null && (publicationIds == null || publicationIds.contains(info.optString("publicationId")))) {
                    issues.add(PPArchivedIssue.fromJson(info));
                }
            } catch (JSONException e) {
                // A damaged information file hides only its own issue.
            }
        }
        return issues;
    }

    private File[] informationFiles() {
        File[] files = storage.getFile("info").listFiles((dir, name) -> name.endsWith(".json"));
        return files == null ? new File[0] : files;
    }

    /**
     * The file's JSON, or null when it cannot be read.
     */
    private static JSONObject read(File file) throws JSONException {
        if (!file.isFile()) {
            return null;
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }
}

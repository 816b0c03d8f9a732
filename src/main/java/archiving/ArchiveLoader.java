package archiving;

import android.content.Context;

import com.ralsavia.reader.model.PPArchivedIssue;

import java.util.ArrayList;

import storage.LocalArchiveManager;

/**
 * Loads the archived issues whose issue code or archive id is among given ids.
 */
public class ArchiveLoader {

    private final LocalArchiveManager manager;

    public ArchiveLoader(Context context) {
        this.manager = new LocalArchiveManager(context);
    }

    /**
     * Delivers the matching archived issues (all of them when ids is null) on the main thread.
     */
    public void load(ArchiveCallback<ArrayList<PPArchivedIssue>> callback, ArrayList<String> ids) {
        ArrayList<String> wanted = ids == null ? null : new ArrayList<>(ids);
        manager.loadIssues(issues -> {
            ArrayList<PPArchivedIssue> found = new ArrayList<>();
            for (PPArchivedIssue issue : issues) {
                if (wanted == null || wanted.contains(issue.getIssueCode()) || wanted.contains(issue.getId())) {
                    found.add(issue);
                }
            }
            callback.onLoaded(found);
        }, null);
    }
}

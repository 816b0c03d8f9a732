package storage;

import com.ralsavia.reader.model.PPArchivedIssue;

import java.util.ArrayList;

/**
 * Reads and deletes archived issues; results come back on the main thread.
 */
public interface ArchiveManager {

    /**
     * Loads the archived issues of the publications (all when publicationIds is null).
     */
    void loadIssues(ArchiveLoadListener<ArrayList<PPArchivedIssue>> listener, ArrayList<String> publicationIds);

    /**
     * Removes the issues from the archive, then runs the callback.
     */
    void deleteIssues(ArrayList<PPArchivedIssue> issues, Runnable callback);
}

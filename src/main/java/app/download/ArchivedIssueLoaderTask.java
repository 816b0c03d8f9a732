/*
 * Loads one archived issue on a background thread, turns it into a PPIssue, and removes that
 * issue's local files before handing the result to the listener on the main thread. doInBackground
 * asks the repository for the archived record, and buildIssue maps it and, when storage exists,
 * runs the file cleanup. onPostExecute then passes the result on. The task registers itself with
 * TaskRegistry when it is built.
 */
package app.download;

import android.os.AsyncTask;

import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.model.issue.PPIssue;
import com.ralsavia.reader.util.IssueLoadListener;
import com.ralsavia.reader.util.PathCleaner;
import com.ralsavia.reader.util.TaskRegistry;

import java.io.IOException;

import app.archiving.ArchiveRepository;

import app.paths.IssuePathResolver;

import app.storage.IssueStorage;

import app.util.StringUtils;

import org.json.JSONException;

import app.issue.IssueCallback;
import app.issue.IssueMapper;

public class ArchivedIssueLoaderTask extends AsyncTask<Void, Void, PPIssue> {

    private final ArchiveRepository source;
    private final String publicationId;
    private final String issueId;
    private final IssueLoadListener listener;

    IssueCallback callback;

    public ArchivedIssueLoaderTask(ArchiveRepository source, String publicationId, String issueId, IssueLoadListener taskListener) {
        this.source = source;
        this.publicationId = publicationId;
        this.issueId = issueId;
        listener = taskListener;
        // Registration happens in the constructor, before execute is called.
        TaskRegistry.register(this);
    }

    private void deleteIssueFile(PPIssue issue, IssueStorage issueStore) {
        try {
            String path = IssuePathResolver.getInstance().resolvePath(issue.getPublicationId(), issue.getIssueId(), false);
            // An empty resolved path skips the delete; an IOException is printed and the rest of
            // the cleanup still runs.
            if (!StringUtils.isEmpty(path)) {
                issueStore.getFile(path).delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private PPIssue buildIssue(PPArchivedIssue archivedIssue) throws JSONException {
        PPIssue issue = new PPIssue(publicationId, issueId);
        // Without a repository or storage, the returned issue carries only the two ids and no
        // files are touched.
        if (source != null && source.getStorage() != null) {
            // Mapping happens before cleanup, so the returned issue holds the archived data even
            // though its files are removed.
            issue = new IssueMapper().map(issue, archivedIssue);
            cleanupIssueFiles(issue, archivedIssue);
        }
        return issue;
    }

    private void cleanupIssueFiles(PPIssue issue, PPArchivedIssue archivedIssue) {
        PathCleaner deleter = new PathCleaner(source.getStorage());
        IssueStorage issueStore = IssueStorage.getInstance();

        deleteIssueFile(issue, issueStore);

        String issueDir = issueStore.getIssueDirectory(issue);
        // Each directory's contents are cleared first, then the directory itself is deleted.
        deleter.clear(issueDir);
        deleter.delete(issueDir);

        String netDir = issueStore.getNetworkDirectory(issue);
        deleter.clear(netDir);
        deleter.delete(netDir);

        // This file is found by the archived record's id rather than by the task's issueId field.
        issueStore.getInformationFile(archivedIssue.getId(), false).delete();
    }

    private void notifyListener(PPIssue result) {
        if (listener != null) {
            listener.onIssueLoaded(result);
        }
    }

    @Override
    protected PPIssue doInBackground(Void... params) {

        PPIssue issue = null;

        try {
            // This runs off the main thread, so the repository read and all file deletion stay off
            // the UI thread.
            PPArchivedIssue archivedIssue = source.getArchivedIssue(publicationId, issueId);

            if (archivedIssue == null) {
                return null;
            }

            issue = buildIssue(archivedIssue);
        } catch (JSONException e) {

        }

        return issue;
    }

    /**
     * Runs on the main thread. result is null when there is no archived issue, or when its data
     * fails to parse, since the assignment never happens.
     */
    @Override
    protected void onPostExecute(PPIssue result) {
        super.onPostExecute(result);
        notifyListener(result);
    }
}

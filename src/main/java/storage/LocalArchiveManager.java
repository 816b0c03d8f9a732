package storage;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.model.issue.PPIssue;

import java.util.ArrayList;

import app.archiving.ArchiveRepository;
import app.download.ArchivedIssueLoaderTask;

/**
 * The archive kept on the device. Loads and deletions run as AsyncTasks (serially, off the main
 * thread); a deletion removes each issue's files and information file through
 * ArchivedIssueLoaderTask, then broadcasts "com.ralsavia.archive.ISSUE_ARCHIVED_DELETED" with the
 * removed issues (extra "com.ralsavia.archive.ISSUE_ARCHIVED_DELETED_LIST", ArrayList of PPIssue)
 * before running the callback.
 */
public class LocalArchiveManager implements ArchiveManager {

    public static final String ACTION_ISSUES_DELETED = "com.ralsavia.archive.ISSUE_ARCHIVED_DELETED";
    public static final String EXTRA_DELETED_ISSUES = "com.ralsavia.archive.ISSUE_ARCHIVED_DELETED_LIST";

    private final Context context;
    private final ArchiveRepository repository = new ArchiveRepository();

    public LocalArchiveManager(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadIssues(ArchiveLoadListener<ArrayList<PPArchivedIssue>> listener, ArrayList<String> publicationIds) {
        ArrayList<String> ids = publicationIds == null ? null : new ArrayList<>(publicationIds);
        new LoadTask(repository, ids, listener).execute();
    }

    @Override
    public void deleteIssues(ArrayList<PPArchivedIssue> issues, Runnable callback) {
        ArrayList<PPIssue> deleted = new ArrayList<>();
        int[] pending = {issues.size()};
        if (pending[0] == 0) {
            finishDeletion(deleted, callback);
            return;
        }
        for (PPArchivedIssue issue : issues) {
            // The task reports an unknown issue twice (once from its worker thread); only its
            // main-thread report, made once per task, is counted.
            new ArchivedIssueLoaderTask(repository, issue.getPublicationId(), issue.getId(), removed -> {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    return;
                }
                if (removed != null) {
                    deleted.add(removed);
                }
                if (--pending[0] == 0) {
                    finishDeletion(deleted, callback);
                }
            }).execute();
        }
    }

    private void finishDeletion(ArrayList<PPIssue> deleted, Runnable callback) {
        if (!deleted.isEmpty()) {
            Intent intent = new Intent(ACTION_ISSUES_DELETED);
            intent.putParcelableArrayListExtra(EXTRA_DELETED_ISSUES, deleted);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Reads the information files off the main thread and hands the issues to the listener.
     */
    private static final class LoadTask extends AsyncTask<Void, Void, ArrayList<PPArchivedIssue>> {

        private final ArchiveRepository repository;
        private final ArrayList<String> publicationIds;
        private final ArchiveLoadListener<ArrayList<PPArchivedIssue>> listener;

        LoadTask(ArchiveRepository repository, ArrayList<String> publicationIds, ArchiveLoadListener<ArrayList<PPArchivedIssue>> listener) {
            this.repository = repository;
            this.publicationIds = publicationIds;
            this.listener = listener;
        }

        @Override
        protected ArrayList<PPArchivedIssue> doInBackground(Void... params) {
            return repository.getArchivedIssues(publicationIds);
        }

        @Override
        protected void onPostExecute(ArrayList<PPArchivedIssue> issues) {
            listener.onIssuesLoaded(issues);
        }
    }
}

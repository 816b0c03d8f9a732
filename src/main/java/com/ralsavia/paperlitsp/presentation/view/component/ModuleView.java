package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.IssueModel;

import java.util.ArrayList;
import java.util.List;

import issuelist.IssueListView;
import purchase.PurchaseStatus;

/**
 * Base of the native home's modules: a vertical list of text rows, filled on the main thread,
 * that reports to its listener when it has loaded.
 */
public abstract class ModuleView extends LinearLayout {

    /** Told when a module has shown its content. */
    public interface LoadingListener {
        void onModuleLoaded(ModuleType moduleType);
    }

    /** The four modules of the native home. */
    public enum ModuleType {
        SSO_MODULE,
        FEATURED_ARTICLE_MODULE,
        LAST_ISSUE_MODULE,
        BEST_INTERVIEW_MODULE
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LoadingListener loadingListener;
    private FragmentActivity activity;

    public ModuleView(Context context) {
        this(context, null);
    }

    public ModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    protected abstract ModuleType getModuleType();

    /** Runs the action on the main thread: now when already there, else posted. */
    protected void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    /** Remembers the activity the module was loaded in, for opening issues. */
    protected void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Shows a copy of the issues under the title on the main thread, then reports the module loaded. */
    protected void loadIssues(FragmentActivity activity, int titleRes, List<IssueModel> issues) {
        List<IssueModel> copy = new ArrayList<>(issues);
        runOnMain(() -> {
            setActivity(activity);
            showIssues(titleRes, copy);
            notifyLoaded();
        });
    }

    /** Shows a copy of the issues under the title on the main thread. */
    protected void updateIssues(int titleRes, List<IssueModel> issues) {
        List<IssueModel> copy = new ArrayList<>(issues);
        runOnMain(() -> showIssues(titleRes, copy));
    }

    /** Replaces the rows with the title row and one selectable row per issue. */
    protected void showIssues(int titleRes, List<IssueModel> issues) {
        removeAllViews();
        addTextRow(getContext().getString(titleRes));
        for (IssueModel issue : issues) {
            TextView row = addTextRow(describe(issue));
            row.setOnClickListener(v -> selectIssue(issue));
        }
    }

    /** Adds a row showing the text. */
    protected TextView addTextRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        addView(row);
        return row;
    }

    /**
     * Tells the listener, when it shows an issue list, that the issue was selected.
     */
    protected void selectIssue(IssueModel issue) {
        if (loadingListener instanceof IssueListView) {
            ((IssueListView) loadingListener).onIssueSelected(activity, issue);
        }
    }

    /** Reports the module as loaded. */
    protected void notifyLoaded() {
        if (loadingListener != null) {
            loadingListener.onModuleLoaded(getModuleType());
        }
    }

    /** "name" followed by " (STATUS)" when the issue is purchased or archived. */
    protected static String describe(IssueModel issue) {
        PurchaseStatus status = issue.getPurchaseStatus();
        String name = issue.getIssueName();
        if (status == null || status == PurchaseStatus.NULL) {
            return name;
        }
        return name + " (" + status + ")";
    }
}

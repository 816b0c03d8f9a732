/*
 * Fills the best interview module through the base ModuleView. load passes the model's issues and
 * this module's title string to loadIssues, which draws them on the main thread, stores the
 * activity and reports BEST_INTERVIEW_MODULE as loaded. update redraws the rows without reporting.
 */
package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.android.operanews.R;
import com.ralsavia.reader.model.IssueModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Module listing the issues holding the best interviews, one selectable row each.
 */
public class ModuleViewBestInterview extends ModuleView {

    /** The issues to list. */
    public static class Model {
        private final ArrayList<IssueModel> issues;

        public Model(ArrayList<IssueModel> issues) {
            this.issues = issues;
        }
    }

    public ModuleViewBestInterview(Context context) {
        super(context);
    }

    public ModuleViewBestInterview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ModuleType getModuleType() {
        // Identifies this module to the listener's onModuleLoaded callback.
        return ModuleType.BEST_INTERVIEW_MODULE;
    }

    public void load(FragmentActivity activity, Model model) {
        loadIssues(activity, R.string.module_best_interview_title, model.issues);
    }

    /**
     * Takes any list rather than a model and keeps the same title; the base copies the list before
     * posting it.
     */
    public void update(List<IssueModel> issues) {
        updateIssues(R.string.module_best_interview_title, issues);
    }
}

/*
 * Builds the module reported as SSO_MODULE: one issue row from ModuleView.showIssues, followed by
 * a welcome row formatted with the configuration's app title. load and update both draw on the
 * main thread. Only load stores the activity used when the issue row is tapped, and only load
 * reports the module as loaded.
 */
package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.android.operanews.R;
import com.ralsavia.reader.model.IssueModel;

import java.util.Collections;

import app.config.AppConfiguration;

/**
 * Module greeting the reader with the app's title and showing the current issue.
 */
public class ModuleViewLoggedUser extends ModuleView {

    /** The current issue and the configuration giving the app's title. */
    public static class Model {
        private final IssueModel issue;
        private final AppConfiguration configuration;

        public Model(IssueModel issue, AppConfiguration configuration) {
            this.issue = issue;
            this.configuration = configuration;
        }
    }

    public ModuleViewLoggedUser(Context context) {
        super(context);
    }

    public ModuleViewLoggedUser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ModuleType getModuleType() {
        return ModuleType.SSO_MODULE;
    }

    public void load(FragmentActivity activity, Model model) {
        runOnMain(() -> {
            // Stored before render, so a tap on the issue row already finds the activity.
            setActivity(activity);
            render(model.issue, model.configuration);
            notifyLoaded();
        });
    }

    public void update(IssueModel issue, AppConfiguration configuration) {
        runOnMain(() -> render(issue, configuration));
    }

    private void render(IssueModel issue, AppConfiguration configuration) {
        // showIssues clears the module first and adds its rows, so the rows end as title, issue,
        // then welcome.
        showIssues(R.string.module_logged_user_title, Collections.singletonList(issue));
        // The string resource takes the app title as its format argument.
        addTextRow(getContext().getString(R.string.module_logged_user_welcome, configuration.getAppTitle()));
    }
}

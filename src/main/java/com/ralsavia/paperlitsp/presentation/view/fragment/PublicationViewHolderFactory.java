package com.ralsavia.paperlitsp.presentation.view.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;

/**
 * Acts for the archive rows of the screen that hosts the archive panel.
 */
public class PublicationViewHolderFactory {

    /**
     * Shows the issue's details over the activity's content; Back returns to the panel.
     */
    public void openIssue(FragmentActivity activity, PPArchivedIssue issue) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, IssueDetailsFragment.newInstance(new IssueModel(issue)))
                .addToBackStack(null)
                .commit();
    }
}

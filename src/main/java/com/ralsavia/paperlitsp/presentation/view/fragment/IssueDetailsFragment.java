/*
 * Shows one IssueModel taken from the arguments or the saved state, and keeps it current through
 * five local broadcast receivers that each receive this fragment. The receivers are registered in
 * onCreate and kept in a list so onDestroy can unregister each one, which ties them to the
 * fragment rather than to its view; updateUI therefore checks that the text view still exists. The
 * issue is saved in onSaveInstanceState and read first on recreation, and onIssueExtrasReceived
 * can replace it with one carried in extras.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.reader.model.IssueModel;

import java.util.ArrayList;
import java.util.List;

import app.archive.ArchivedStatus;
import app.archive.BillingActivityResultReceiver;
import app.archive.BillingResultReceiver;
import app.archive.DeletedArchiveStatus;
import app.archive.IssueDetailsExtrasReceiver;
import app.config.AppConfiguration;
import billing.PurchasedTransactions;

/**
 * Shows one issue with its purchase status, kept current while the fragment exists by the
 * receivers it registers for the local broadcasts below.
 */
public class IssueDetailsFragment extends Fragment {

    /**
     * One key for arguments, saved state and received extras, so the same getParcelable call
     * serves all three.
     */
    private static final String ARG_ISSUE = "IssueDetailsFragment.issue";
    /**
     * Receivers hear only broadcasts whose action equals one of these strings exactly.
     */
    private static final String ACTION_TRANSACTION_RESULT = "BillingService.transactionResult";
    private static final String ACTION_ISSUE_ARCHIVED = "com.ralsavia.archive.ISSUE_ARCHIVED";
    private static final String ACTION_NEW_ISSUE_DOWNLOADED = "com.ralsavia.archive.NEW_ISSUE_DOWNLOADED";
    private static final String ACTION_ISSUE_ARCHIVED_DELETED = "com.ralsavia.archive.ISSUE_ARCHIVED_DELETED";
    private static final String ACTION_EXTRAS = "IssueDetailsFragment.extras";
    private static final String ACTION_ACTIVITY_RESULT = "Activity.Result";

    /**
     * Holds every registered receiver so onDestroy can undo each registration.
     */
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private IssueModel issue;
    private TextView detailsText;

    public static IssueDetailsFragment newInstance(IssueModel issue) {
        IssueDetailsFragment fragment = new IssueDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ISSUE, issue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so an issue replaced by extras survives recreation.
        // With neither present, issue stays null and updateUI shows nothing.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        if (state != null) {
            issue = state.getParcelable(ARG_ISSUE);
        }
        SPApplication app = SPApplication.getInstance();
        AppConfiguration configuration = app.getConfiguration();
        PurchasedTransactions transactions = app.getPurchasedTransactions();
        register(new BillingResultReceiver(this, configuration, transactions), ACTION_TRANSACTION_RESULT);
        // This receiver is registered for two actions through the same filter.
        register(new ArchivedStatus(this, configuration, transactions), ACTION_ISSUE_ARCHIVED, ACTION_NEW_ISSUE_DOWNLOADED);
        register(new DeletedArchiveStatus(this, configuration, transactions), ACTION_ISSUE_ARCHIVED_DELETED);
        register(new IssueDetailsExtrasReceiver(this), ACTION_EXTRAS);
        register(new BillingActivityResultReceiver(app.getBillingService()), ACTION_ACTIVITY_RESULT);
    }

    private void register(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        // requireContext can be used here because onCreate runs while the fragment is attached.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter);
        receivers.add(receiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_issue_details, container, false);
        detailsText = view.findViewById(R.id.issue_details_text);
        // Fills the text at once with the issue read in onCreate.
        updateUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference turns updateUI into a no-op while the receivers are still
        // registered but there is no view.
        detailsText = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistered here rather than in onDestroyView because the registration happened in
        // onCreate.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(requireContext());
        for (BroadcastReceiver receiver : receivers) {
            manager.unregisterReceiver(receiver);
        }
        receivers.clear();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current issue, which can differ from the arguments after extras have arrived.
        outState.putParcelable(ARG_ISSUE, issue);
    }

    @Nullable
    public IssueModel getIssueModel() {
        // Returns the same field as getIssue, marked as nullable.
        return issue;
    }

    public IssueModel getIssue() {
        return issue;
    }

    /**
     * Shows the issue's name and purchase status, one per line.
     */
    public void updateUI() {
        if (detailsText != null && issue != null) {
            // The status is turned into text by string concatenation, so a null status shows the
            // word null on the second line.
            detailsText.setText(issue.getIssueName() + "\n" + issue.getPurchaseStatus());
        }
    }

    /**
     * Extras holding an issue under "IssueDetailsFragment.issue" make it the issue shown.
     */
    public void onIssueExtrasReceived(Bundle extras) {
        IssueModel received = extras != null ? extras.getParcelable(ARG_ISSUE) : null;
        // Extras without an issue leave the current issue and the screen unchanged.
        if (received != null) {
            issue = received;
            updateUI();
        }
    }
}

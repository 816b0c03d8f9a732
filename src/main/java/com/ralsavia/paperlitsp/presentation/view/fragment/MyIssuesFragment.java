package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.util.CoverUrlRetriever;

import java.util.ArrayList;

import app.config.AppConfiguration;
import app.config.ViewController;
import app.home.adapters.IssueListAdapter;
import app.issues.IssueRepository;
import app.publications.PublicationsPageFragment;
import billing.PurchasedTransactions;
import kotlin.Unit;
import presenter.MyIssuesPresenter;
import presenter.PublicationIssueListPresenter;

/**
 * The user's issues (layout fragment_list): the issues of the arguments with name, publication and
 * small cover, or the empty text; a tap goes to the issue click listener. The application's
 * component fills the public fields when the fragment is created.
 */
public class MyIssuesFragment extends Fragment {

    private static final String ARG_ISSUES = "MyIssuesFragment.issues";

    /** Told which issue was tapped. */
    public interface OnIssueClickListener {

        void onIssueClick(IssueModel issue);
    }

    public AppConfiguration appConfiguration;
    public CoverUrlRetriever coverUrlRetriever;
    public ViewController viewController;
    public MyIssuesPresenter myIssuesPresenter;
    public PublicationIssueListPresenter publicationIssueListPresenter;
    public PurchasedTransactions purchasedTransactions;
    public IssueRepository issueRepository;
    public PublicationsPageFragment publicationsPage;

    private OnIssueClickListener listener;

    public static MyIssuesFragment newInstance(ArrayList<IssueModel> issues) {
        MyIssuesFragment fragment = new MyIssuesFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_ISSUES, issues);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnIssueClickListener(OnIssueClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SPApplication) requireActivity().getApplication()).getAppComponent().injectMyIssuesFragment(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        ArrayList<IssueModel> issues = getArguments() == null ? null : getArguments().getParcelableArrayList(ARG_ISSUES);
        boolean empty = issues == null || issues.isEmpty();

        TextView emptyView = root.findViewById(R.id.list_empty);
        emptyView.setText(R.string.sp_my_issues_empty);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);

        RecyclerView list = root.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new IssueListAdapter(issues, coverUrlRetriever, issue -> {
            if (listener != null) {
                listener.onIssueClick(issue);
            }
            return Unit.INSTANCE;
        }));
        return root;
    }
}

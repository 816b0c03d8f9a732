/*
 * Shows the user's issues in a RecyclerView. onCreateView sets up the adapter and the empty text,
 * then a background thread fetches and parses the configured url and posts the result to the main
 * thread, where the adapter gets the list and the empty text shows only when the list is empty.
 * Injection in onCreate has to come first, because onCreateView reads appConfiguration and
 * coverUrlRetriever. Taps go through the adapter's callback to the optional click listener.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.ralsavia.reader.util.UrlUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfiguration;
import app.config.ViewController;
import app.home.adapters.IssueListAdapter;
import app.issues.IssueRepository;
import app.publications.PublicationsPageFragment;
import billing.PurchasedTransactions;
import kotlin.Unit;
import logging.Logger;
import network.ApiClient;
import presenter.MyIssuesPresenter;
import presenter.PublicationIssueListPresenter;

/**
 * The user's issues (layout fragment_list), loaded from the configuration's myIssuesUrl (a JSON
 * array of issues): name, publication and small cover, or the empty text; a tap goes to the issue
 * click listener. The application's component fills the public fields when the fragment is created.
 */
public class MyIssuesFragment extends Fragment {

    /** Told which issue was tapped. */
    public interface OnIssueClickListener {

        void onIssueClick(IssueModel issue);
    }

    /**
     * Set by injectMyIssuesFragment in onCreate and null before it; of these fields, only
     * appConfiguration and coverUrlRetriever are read here.
     */
    public AppConfiguration appConfiguration;
    public CoverUrlRetriever coverUrlRetriever;
    public ViewController viewController;
    public MyIssuesPresenter myIssuesPresenter;
    public PublicationIssueListPresenter publicationIssueListPresenter;
    public PurchasedTransactions purchasedTransactions;
    public IssueRepository issueRepository;
    public PublicationsPageFragment publicationsPage;

    private OnIssueClickListener listener;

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
        TextView emptyView = root.findViewById(R.id.list_empty);
        emptyView.setText(R.string.sp_my_issues_empty);
        // The callback returns Unit.INSTANCE because the adapter takes a Kotlin function that
        // returns Unit.
        IssueListAdapter adapter = new IssueListAdapter(null, coverUrlRetriever, issue -> {
            if (listener != null) {
                listener.onIssueClick(issue);
            }
            return Unit.INSTANCE;
        });
        RecyclerView list = root.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);

        // Resolved on the main thread before the fetch starts; the thread only captures the
        // resulting string.
        String url = UrlUtils.resolve(appConfiguration.getMyIssuesUrl());
        Handler main = new Handler(Looper.getMainLooper());
        // A new thread starts on every onCreateView, so each creation of the view fetches the list
        // again.
        new Thread(() -> {
            List<IssueModel> issues = new ArrayList<>();
            // Any failure, network or JSON, goes to the catch and keeps the issues parsed so far;
            // for example, a bad fourth element leaves three issues shown.
            try {
                JSONArray array = new JSONArray(ApiClient.get(url));
                for (int i = 0; i < array.length(); i++) {
                    issues.add(IssueModel.fromJson(array.getJSONObject(i)));
                }
            } catch (Exception e) {
                Logger.error("MyIssuesFragment - issues not loaded: " + e);
            }
            // The adapter and the empty view are touched only on the main thread, through this
            // handler.
            main.post(() -> {
                adapter.setIssues(issues);
                // An empty or failed fetch shows the empty text; one or more issues hide it.
                emptyView.setVisibility(issues.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }, "MyIssuesLoader").start();
        return root;
    }
}

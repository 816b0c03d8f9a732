/*
 * Shows a list of publications with an optional title and an optional empty-state message, and
 * passes taps to a listener set from outside. setPublications stores the list, title and empty
 * text in the fragment's arguments, so they stay with the fragment and can be set before or after
 * the view exists. onCreateView inflates the layout and draws once. A later setPublications
 * redraws at once while the view is alive, and onDestroyView drops the view reference so that no
 * drawing touches a destroyed layout.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitcore.domain.Publication;
import com.ralsavia.paperlitsp.presentation.view.adapter.PublicationListAdapter;

import java.util.ArrayList;

import publications.PublicationSelection;

/**
 * A page of publications to choose from (layout fragment_list), kept in the arguments: their names
 * under a title when one is given; a tap goes to the publication click listener.
 */
public class PublicationSelectionFragment extends Fragment {

    private static final String ARG_PUBLICATIONS = "PublicationSelectionFragment.publications";
    private static final String ARG_TITLE = "PublicationSelectionFragment.title";
    private static final String ARG_EMPTY_TEXT = "PublicationSelectionFragment.emptyText";

    /**
     * Read when a tap happens rather than when the adapter is built, so a listener set after the
     * list is shown still gets taps; while it is null, taps are ignored.
     */
    private PublicationListAdapter.OnPublicationClickListener listener;
    /**
     * Holds the inflated layout while the view exists and is null before onCreateView and after
     * onDestroyView; showPublications needs it to be non-null.
     */
    private View root;

    public static PublicationSelectionFragment newInstance(int selectionId, String selectionName) {
        PublicationSelectionFragment fragment = new PublicationSelectionFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setOnPublicationClickListener(PublicationListAdapter.OnPublicationClickListener listener) {
        this.listener = listener;
    }

    /** Shows the publications under the title; emptyText, when not null, replaces an empty list. */
    public void setPublications(PublicationSelection publications, String title, String emptyText) {
        // Reuses the fragment's existing bundle so the values go into the arguments it already
        // keeps; a new bundle is made and set only when there are no arguments.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // Copies the selection into a fresh ArrayList so it can be stored as a parcelable list. A
        // null selection is stored as an empty list, which then shows the empty text if one was
        // given.
        args.putParcelableArrayList(ARG_PUBLICATIONS, publications == null ? new ArrayList<>() : new ArrayList<>(publications));
        args.putString(ARG_TITLE, title);
        args.putString(ARG_EMPTY_TEXT, emptyText);
        if (getArguments() == null) {
            setArguments(args);
        }
        // Before the view is created nothing is drawn here; onCreateView later reads the same
        // arguments and draws them.
        if (root != null) {
            showPublications();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_list, container, false);
        RecyclerView list = root.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        showPublications();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that a setPublications call while there is no view only stores the data.
        root = null;
        super.onDestroyView();
    }

    private void showPublications() {
        Bundle args = getArguments();
        // The arguments may hold nothing when setPublications was never called, and each value
        // then falls back to empty or null.
        ArrayList<Publication> publications = args == null ? null : args.getParcelableArrayList(ARG_PUBLICATIONS);
        if (publications == null) {
            publications = new ArrayList<>();
        }
        String title = args == null ? null : args.getString(ARG_TITLE);
        String emptyText = args == null ? null : args.getString(ARG_EMPTY_TEXT);

        TextView titleView = root.findViewById(R.id.list_title);
        titleView.setText(title);
        // TextUtils.isEmpty treats null and "" the same, so either one hides the title.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView emptyView = root.findViewById(R.id.list_empty);
        emptyView.setText(emptyText);
        // The message shows only when the list is empty and an empty text was given. An empty list
        // with a null emptyText shows just the blank list.
        emptyView.setVisibility(publications.isEmpty() && emptyText != null ? View.VISIBLE : View.GONE);

        RecyclerView list = root.findViewById(R.id.list);
        // A new adapter replaces the old one on each draw, so the rows always match the current
        // arguments.
        list.setAdapter(new PublicationListAdapter(publications, publication -> {
            if (listener != null) {
                listener.onPublicationClick(publication);
            }
        }));
    }
}

/*
 * Builds two spinners from the publication list in the arguments. One lists the distinct
 * categories of those publications and the other lists the publications themselves, with the
 * current one preselected. Each spinner's listener remembers the last position it reported and
 * calls the outer Listener only when that position changes; it also updates its adapter's marked
 * row. onCreateView resets both positions, so each new view starts from the defaults. The Listener
 * is set from outside and may be null.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitcore.domain.Publication;
import com.ralsavia.paperlitcore.domain.PublicationCategory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.archive.CategoryAdapter;
import app.archive.PublicationListAdapter;
import app.data.PublicationStore;
import category.CategoryList;

/**
 * The newsstand search filters: spinners of the categories ("All" first) and of the publications of
 * the arguments; a changed choice marks the chosen row and goes to the listener.
 */
public class SearchNewsstandDialogFragment extends DialogFragment {

    private static final String ARG_PUBLICATIONS = "SearchNewsstandDialogFragment.publications";
    private static final String ARG_CURRENT = "SearchNewsstandDialogFragment.currentPublicationId";

    /** Told of the filters the user chooses. */
    public interface Listener {

        /** The chosen category, null for "All". */
        void onCategorySelected(PublicationCategory category);

        void onPublicationSelected(Publication publication);
    }

    private Listener listener;
    /**
     * Position in the category spinner: 0 stands for "All", and position n stands for the
     * collected category at index n-1.
     */
    private int categoryPosition;
    /**
     * Index into the publications list, starting at the current publication.
     */
    private int publicationPosition;

    /** currentPublicationId names the publication marked first (else the first one). */
    public static SearchNewsstandDialogFragment newInstance(ArrayList<Publication> publications, String currentPublicationId) {
        SearchNewsstandDialogFragment fragment = new SearchNewsstandDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PUBLICATIONS, publications);
        args.putString(ARG_CURRENT, currentPublicationId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search_newsstand_dialog, container, false);
        Bundle args = getArguments();
        ArrayList<Publication> publications = args == null ? null : args.getParcelableArrayList(ARG_PUBLICATIONS);
        if (publications == null) {
            publications = new ArrayList<>();
        }
        String currentId = args == null ? null : args.getString(ARG_CURRENT);

        // Collects the categories in the order they are first seen, keeping one per category id,
        // so a category shared by several publications appears once. For example, publications
        // with categories [A, B] and [B, C] give A, B, C.
        CategoryList categories = new CategoryList();
        Set<String> categoryIds = new HashSet<>();
        for (Publication publication : publications) {
            for (PublicationCategory category : publication.getPublicationCategories()) {
                if (categoryIds.add(category.getCategoryId())) {
                    categories.add(category);
                }
            }
        }
        CategoryAdapter categoryAdapter = new CategoryAdapter(requireContext(), categories);
        Spinner categorySpinner = root.findViewById(R.id.search_category_spinner);
        categorySpinner.setAdapter(categoryAdapter);
        categoryPosition = 0;
        categorySpinner.setOnItemSelectedListener(new SelectionListener() {
            @Override
            void onSelected(int position) {
                // When a spinner is laid out it reports its initial selection. That position
                // equals the stored one, so this check drops it and only a change made by the user
                // reaches the listener.
                if (position != categoryPosition) {
                    categoryPosition = position;
                    categoryAdapter.setSelectedPosition(position);
                    if (listener != null) {
                        // Shifts by one because position 0 is "All": with categories A, B, C,
                        // position 2 reports B and position 0 reports null.
                        listener.onCategorySelected(position > 0 ? categories.get(position - 1) : null);
                    }
                }
            }
        });

        publicationPosition = 0;
        // When no id matches, including when the current id is null, the first publication stays
        // chosen; when several match, the last one wins.
        for (int i = 0; i < publications.size(); i++) {
            if (publications.get(i).getId().equals(currentId)) {
                publicationPosition = i;
            }
        }
        // Null only for an empty list, which has no row to mark.
        Publication current = publications.isEmpty() ? null : publications.get(publicationPosition);
        PublicationListAdapter publicationAdapter = new PublicationListAdapter(new PublicationStore(publications), current, requireContext());
        Spinner publicationSpinner = root.findViewById(R.id.search_publication_spinner);
        publicationSpinner.setAdapter(publicationAdapter);
        // The selection is set before the listener is attached, so the spinner starts on the
        // current publication and its first report is dropped as unchanged.
        publicationSpinner.setSelection(publicationPosition);
        // The anonymous class cannot capture publications because it is reassigned above, so this
        // effectively final reference is captured instead.
        ArrayList<Publication> shown = publications;
        publicationSpinner.setOnItemSelectedListener(new SelectionListener() {
            @Override
            void onSelected(int position) {
                if (position != publicationPosition) {
                    publicationPosition = position;
                    publicationAdapter.selectPublication(position);
                    if (listener != null) {
                        listener.onPublicationSelected(shown.get(position));
                    }
                }
            }
        });
        return root;
    }

    /** A spinner listener that only cares for chosen rows. */
    private abstract static class SelectionListener implements AdapterView.OnItemSelectedListener {

        abstract void onSelected(int position);

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Only the position is passed on; neither spinner needs the view or the row id.
            onSelected(position);
        }

        /**
         * A cleared selection is ignored, so the stored positions stay as they are.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}

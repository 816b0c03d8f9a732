/*
 * Builds a multi-choice alert over the publications passed in the arguments. Each row is a
 * publication name, checked at the start when the filtered list contains it by equals. A boolean
 * array tracks the checks and is updated by the item callback; Done walks it to collect the chosen
 * publications in their original order and then calls the listener with both lists. Cancel drops
 * the changes, and onStart widens the window only on phones.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitcore.domain.Publication;

import java.util.ArrayList;

import app.archive.PublicationsListener;

/**
 * Lets the user choose which of the "publications" argument the archive shows; those of
 * "filteredPublications" start checked. Done hands back (publications, chosen publications).
 */
public class ArchivePublicationsDialogFragment extends DialogFragment {

    /**
     * Not kept in the arguments, so a dialog rebuilt through the no-argument constructor is laid
     * out as on a phone.
     */
    private final boolean largeScreen;
    private final PublicationsListener listener;

    /**
     * Used when the framework recreates the dialog; without a listener the choice goes nowhere.
     */
    public ArchivePublicationsDialogFragment() {
        this(false, null);
    }

    public ArchivePublicationsDialogFragment(boolean largeScreen, PublicationsListener listener) {
        this.largeScreen = largeScreen;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ArrayList<Publication> publications = args.getParcelableArrayList("publications");
        ArrayList<Publication> filtered = args.getParcelableArrayList("filteredPublications");
        // Missing publications give an empty list, so the dialog opens with no rows and Done
        // reports two empty lists.
        ArrayList<Publication> all = publications != null ? publications : new ArrayList<>();
        CharSequence[] names = new CharSequence[all.size()];
        boolean[] checked = new boolean[all.size()];
        for (int i = 0; i < all.size(); i++) {
            names[i] = all.get(i).getName();
            // For example, with publications A, B, C and a filtered list [C], the array starts as
            // false, false, true.
            checked[i] = filtered != null && filtered.contains(all.get(i));
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.sp_filter_by_publication)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.sp_archive_done, (dialog, which) -> {
                    ArrayList<Publication> chosen = new ArrayList<>();
                    // The chosen list follows the order of all, not the order of checking:
                    // checking C and then A still gives [A, C].
                    for (int i = 0; i < all.size(); i++) {
                        if (checked[i]) {
                            chosen.add(all.get(i));
                        }
                    }
                    if (listener != null) {
                        listener.onPublicationsChanged(all, chosen);
                    }
                })
                .setNegativeButton(R.string.sp_cancel, null)
                .create();
    }

    /**
     * On phones the list takes the full screen width.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        // Only the width changes and the height wraps the content; large screens keep the default
        // dialog size.
        if (!largeScreen && window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}

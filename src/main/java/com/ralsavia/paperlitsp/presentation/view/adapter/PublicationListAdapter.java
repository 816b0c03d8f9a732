/*
 * Binds a list of publications to a RecyclerView, one row per publication showing its name, and
 * forwards row taps to an optional listener. The constructor keeps the given list itself rather
 * than a copy, so changes the caller makes appear once the adapter is notified.
 */
package com.ralsavia.paperlitsp.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitcore.domain.Publication;

import java.util.List;

/**
 * Lists publications by name (layout publication_list_item); a tap reports the publication.
 */
public class PublicationListAdapter extends RecyclerView.Adapter<PublicationListAdapter.ViewHolder> {

    /** Told which publication was tapped. */
    public interface OnPublicationClickListener {

        /**
         * Receives the publication bound to the tapped row.
         */
        void onPublicationClick(Publication publication);
    }

    /** A row: the publication's name. */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.publication_list_item_name);
        }
    }

    private final List<Publication> publications;
    private final OnPublicationClickListener listener;

    public PublicationListAdapter(List<Publication> publications, OnPublicationClickListener listener) {
        this.publications = publications;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the row itself; the parent
        // still supplies the layout parameters.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.publication_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Publication publication = publications.get(position);
        holder.name.setText(publication.getName());
        // The click listener is set again on each bind, so a recycled row reports the publication
        // now bound to it, not an earlier one.
        holder.itemView.setOnClickListener(v -> {
            // With a null listener a tap does nothing.
            if (listener != null) {
                listener.onPublicationClick(publication);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return publications == null ? 0 : publications.size();
    }
}

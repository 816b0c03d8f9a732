package com.ralsavia.paperlitsp.presentation.view.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.presentation.view.component.CachedUrlImageView;

import app.binding.ViewBinder;
import app.config.IssueListConfig;
import app.publications.PublicationsPageFragment;
import app.search.SearchRequest;
import persistence.Storage;

/**
 * A row of an issue list (layout bookmark_issue_item): cover, title, publication, date and, in
 * edit mode, a selection mark.
 */
public class IssueViewHolder extends RecyclerView.ViewHolder {

    private final PublicationsPageFragment page;
    private final CachedUrlImageView cover;
    private final TextView title;
    private final TextView publication;
    private final TextView date;
    private final CheckBox selection;

    public IssueViewHolder(Storage storage, IssueListConfig config, int position, View view, ViewBinder binder, PublicationsPageFragment page) {
        super(view);
        this.page = page;
        cover = view.findViewById(R.id.bookmark_issue_cover);
        title = view.findViewById(R.id.bookmark_issue_title);
        publication = view.findViewById(R.id.bookmark_issue_publication);
        date = view.findViewById(R.id.bookmark_issue_date);
        selection = view.findViewById(R.id.bookmark_issue_selected);
    }

    /**
     * Shows the request at index: its title (the issue name when it has none), its publication
     * when the list holds several, its date and cover; the mark shows only in edit mode.
     */
    public void bind(int index, SearchRequest request, boolean showPublication, boolean editMode, boolean selected) {
        String text = TextUtils.isEmpty(request.getTitle()) ? request.getIssueName() : request.getTitle();
        title.setText(text);
        publication.setText(request.getPublicationName());
        publication.setVisibility(showPublication ? View.VISIBLE : View.GONE);
        date.setText(request.getDate());
        cover.setImageURI(TextUtils.isEmpty(request.getCoverUrl()) ? null : Uri.parse(request.getCoverUrl()));
        selection.setVisibility(editMode ? View.VISIBLE : View.GONE);
        selection.setChecked(selected);
        if (page != null) {
            page.setItemTitle(index, text);
        }
    }
}

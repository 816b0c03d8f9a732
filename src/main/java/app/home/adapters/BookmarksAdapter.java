/*
 * Binds bookmarked search requests to rows made by an IssueViewHolderFactory. A tap either opens
 * the issue or, in edit mode, toggles a selection set. The selection is held as
 * publication/issue-name keys, not as positions or objects, so row binding, getSelectedItems and
 * toggleSelectAll all recompute it against whatever list is current. The attached RecyclerView is
 * remembered so openIssue can pass the factory the row's holder when it exists.
 */
package app.home.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.presentation.view.adapter.IssueViewHolder;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.archive.BookmarksFragment;
import app.archive.IssueViewHolderFactory;
import app.archive.SearchRequestHolder;
import app.items.IssueItem;
import app.layout.DisplayInfo;
import app.search.SearchRequest;
import app.selection.SelectableIssue;

/**
 * The rows of the bookmarks tab: a tap opens the issue, or in edit mode toggles its selection (kept
 * by publication and issue name, so it survives a reload) and tells the fragment.
 */
public class BookmarksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final BookmarksFragment fragment;
    private final IssueViewHolderFactory factory;
    private final boolean multiplePublications;
    /**
     * Holds keys from keyOf; two bookmarks with the same publication and issue name share one key
     * and are selected together.
     */
    private final Set<String> selected = new HashSet<>();
    /**
     * May be null until setItems; getItemCount and getSelectedItems treat null as an empty list.
     */
    private CopyOnWriteArrayList<SearchRequestHolder> items;
    /**
     * Seeded from the fragment in the constructor; after that, only toggleEditMode changes it.
     */
    private boolean editMode;
    private RecyclerView recyclerView;

    public BookmarksAdapter(BookmarksFragment fragment, DisplayInfo displayInfo, CopyOnWriteArrayList<SearchRequestHolder> items,
                            IssueViewHolderFactory factory, boolean multiplePublications, FragmentActivity activity) {
        this.fragment = fragment;
        this.items = items;
        this.factory = factory;
        this.multiplePublications = multiplePublications;
        this.editMode = fragment.isEditMode();
    }

    /**
     * Joins the two names with a newline, so "Daily" and "No. 5" give "Daily\nNo. 5"; a null name
     * becomes the text "null".
     */
    private static String keyOf(SearchRequestHolder holder) {
        SearchRequest request = holder.getItem();
        return request.getPublicationName() + "\n" + request.getIssueName();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept only for the holder lookup in openIssue, and cleared on detach so a detached view
        // is not searched.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_issue_item, parent, false);
        return factory.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchRequestHolder item = items.get(position);
        // A row from the factory that is not an IssueViewHolder still gets the click handler but
        // is given no data.
        if (holder instanceof IssueViewHolder) {
            ((IssueViewHolder) holder).bind(position, item.getItem(), multiplePublications, editMode, selected.contains(keyOf(item)));
        }
        // The listener captures the item rather than the position, so it still refers to the same
        // bookmark if the list shifts later.
        holder.itemView.setOnClickListener(v -> onItemClicked(item));
    }

    @SuppressWarnings("unchecked")
    private void onItemClicked(SearchRequestHolder item) {
        if (editMode) {
            String key = keyOf(item);
            // remove returns true when the key was present, so its negation is the new state: a
            // removed key means deselected, otherwise the key is added back.
            boolean isSelected = !selected.remove(key);
            if (isSelected) {
                selected.add(key);
            }
            // The position is looked up again at tap time; an item no longer in the list skips the
            // redraw but is still reported.
            int index = items.indexOf(item);
            if (index >= 0) {
                notifyItemChanged(index);
            }
            fragment.onSelectionChanged((SelectableIssue) item, isSelected);
        } else {
            SearchRequest request = item.getItem();
            // Goes through openIssue, which opens the first listed bookmark matching both names.
            openIssue(request.getIssueName(), request.getPublicationName());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the list without redrawing, so the caller must notify the adapter; the existing
     * selection keys stay and match the new items by name.
     */
    public void setItems(CopyOnWriteArrayList<SearchRequestHolder> items) {
        this.items = items;
    }

    /** The selected items, in list order. */
    public CopyOnWriteArrayList<SearchRequestHolder> getSelectedItems() {
        // Walks the list rather than the key set, so the result keeps list order and includes
        // every item sharing a selected key.
        CopyOnWriteArrayList<SearchRequestHolder> result = new CopyOnWriteArrayList<>();
        if (items != null) {
            for (SearchRequestHolder item : items) {
                if (selected.contains(keyOf(item))) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public int getSelectedCount() {
        return getSelectedItems().size();
    }

    /** Selects every item, or deselects all when every item is selected already. */
    public void toggleSelectAll() {
        // Compares counts: with 3 items all selected, 3 == 3 and everything is cleared; with 2 of
        // 3 selected, all 3 keys are added.
        boolean allSelected = getSelectedCount() == getItemCount();
        selected.clear();
        if (!allSelected) {
            for (SearchRequestHolder item : items) {
                selected.add(keyOf(item));
            }
        }
        notifyDataSetChanged();
    }

    /** Enters or leaves edit mode; leaving it drops the selection. */
    public void toggleEditMode() {
        editMode = !editMode;
        if (!editMode) {
            selected.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Opens the listed issue with this name (and publication, when given) in the reader; a
     * bookmark without an issue name is not opened.
     */
    public void openIssue(String issueName, String publicationName) {
        // A null or empty issue name returns at once; a null publicationName matches any
        // publication.
        if (items == null || TextUtils.isEmpty(issueName)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            SearchRequest request = items.get(i).getItem();
            if (issueName.equals(request.getIssueName())
                    && (publicationName == null || publicationName.equals(request.getPublicationName()))) {
                // The holder is null when the adapter is detached or the row is not laid out; the
                // factory receives it either way.
                RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(i);
                IssueItem issueItem = factory.buildIssueItem(holder, request);
                // Returns after the first match, so later bookmarks with the same names are never
                // opened from here.
                issueItem.open();
                return;
            }
        }
    }
}

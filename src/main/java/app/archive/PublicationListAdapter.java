/*
 * Feeds a spinner with the publications read from the store at construction, inflating one row
 * layout for both the closed spinner and its drop-down. The dropDown flag decides which parts of a
 * row show: the closed view shows the name and down arrow, while drop-down rows show the name, a
 * selection marker for the selected publication, a prompt on the first row and separators between
 * rows. selectPublication only changes which row gets the marker; the publications field is set
 * only in the constructor.
 */
package app.archive;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitcore.domain.Publication;

import java.util.List;

import app.data.PublicationStore;

/**
 * Adapter to populate spinner list
 */
public class PublicationListAdapter extends BaseAdapter {
    private List<Publication> publications;
    private Publication selected;
    private Context context;

    public PublicationListAdapter(PublicationStore publicationStore, Publication current, Context context) {
        publications = publicationStore.getPublications();
        selected = current;
        this.context = context;
    }

    private int getSelectionVisibility(Publication publication) {
        // Compares by id, not identity, so a different Publication object with the same id counts
        // as selected. selected must be non-null whenever a drop-down row is bound.
        return publication.getId().equals(selected.getId()) ? View.VISIBLE : View.GONE;
    }

    private View createItemView(int position, boolean dropDown) {
        Publication publication = publications.get(position);
        // Each call inflates a new row; the convertView passed by the callers is not used.
        View view = View.inflate(context, R.layout.fragment_search_newstand_publication_item, null);
        bindName(publication, view);
        bindPrompt(position, dropDown, view);
        bindSelection(publication, dropDown, view);
        bindDownArrow(dropDown, view);
        bindSeparator(position, dropDown, view);
        return view;
    }

    private int getSelectedVisibility(Publication publication, boolean dropDown) {
        // The closed spinner view never shows the selection marker, even for the selected
        // publication.
        return dropDown ? getSelectionVisibility(publication) : View.GONE;
    }

    private void bindSelection(Publication publication, boolean dropDown, View view) {
        setSelectedVisibility(getSelectedVisibility(publication, dropDown), view);
    }

    private void setSelectedVisibility(int visibility, View view) {
        view.findViewById(R.id.search_publication_selected).setVisibility(visibility);
    }

    private void bindDownArrow(boolean dropDown, View view) {
        // The reverse of the marker: the arrow shows only on the closed view.
        int visibility = dropDown ? View.GONE : View.VISIBLE;
        view.findViewById(R.id.search_publication_down_arrow).setVisibility(visibility);
    }

    private void bindName(Publication publication, View view) {
        ((TextView) view.findViewById(R.id.search_publication_name)).setText(publication.getName());
    }

    private void bindPrompt( int position, boolean dropDown, View view) {
        if (dropDown) {
            // Only the first drop-down row turns the prompt on; other rows leave it as the layout
            // inflated it.
            if (position == 0) {
                view.findViewById(R.id.search_prompt).setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindSeparator(int position, boolean dropDown, View view) {
        // With three publications, drop-down rows 0 and 1 get a separator and row 2 does not; the
        // closed view never shows one.
        view.findViewById(R.id.search_item_separator).setVisibility(dropDown && position != getCount() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getCount() {
        return publications.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, true);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, in line with hasStableIds returning false.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return publications.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so there is one view type, matching getViewTypeCount.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, false);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public void selectPublication(int position) {
        // Needs a valid index; the new marker shows when rows are next created.
        selected = publications.get(position);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return publications.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

}

package app.home.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralsavia.android.operanews.R
import com.ralsavia.paperlitcore.domain.Publication
import com.ralsavia.reader.view.PPTextView

/**
 * An adapter for displaying publication chips in the archive section.
 *
 * @property publications The list of publications to display.
 * @property selectedPublications The list of selected publications.
 * @property onPublicationClick Callback function for handling publication clicks.
 */
class PublicationChipAdapter(
    private var publications: List<Publication>?,
    private var selectedPublications: List<Publication>,
    private val onPublicationClick: (Publication) -> Unit
) : RecyclerView.Adapter<PublicationChipAdapter.PublicationChipViewHolder>() {
    class PublicationChipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both chip layouts must contain publicationNameTextView. Otherwise the null lookup fails
         * when assigned to this non-null property.
         */
        val nameView: PPTextView = view.findViewById(R.id.publicationNameTextView)
    }

    companion object {
        /**
         * Only this value picks the selected layout. Every other value, 0 in practice, inflates
         * the unselected one.
         */
        const val SELECTED_VIEW_TYPE = 1
    }

    /**
     * Creates a ViewHolder instance for the publication chip.
     *
     * @param parent The ViewGroup in which the ViewHolder will be created.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublicationChipViewHolder {
        if (viewType == SELECTED_VIEW_TYPE) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.archive_selected_publication_chip,
                parent,
                false
            )
            return PublicationChipViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.archive_unselected_publication_chip,
                parent,
                false
            )
            return PublicationChipViewHolder(view)
        }
    }

    /**
     * Returns the total number of items in the adapter.
     *
     * @return The total number of items.
     */
    override fun getItemCount(): Int {
        // A null list shows no chips, so getItemViewType and onBindViewHolder are never called
        // while it is null.
        return publications?.size ?: 0
    }

    /**
     * Determines the view type for the item at the given position.
     *
     * @param position The position of the item in the data set.
     * @return The view type of the item.
     */
    override fun getItemViewType(position: Int): Int {
        val publication = publications?.get(position)
        // Selection is tested with contains, so it depends on Publication equality. Selected
        // entries that are not in publications are ignored.
        if (publication != null && selectedPublications.contains(publication)) {
            return SELECTED_VIEW_TYPE
        } else {
            return 0
        }
    }

    /**
     * Binds the view holder to the data at the specified position.
     *
     * @param holder The ViewHolder to bind.
     * @param position The position of the item in the data set.
     */
    override fun onBindViewHolder(holder: PublicationChipViewHolder, position: Int) {
        val publication = publications?.get(position)
        if (publication != null) {
            holder.nameView.text = publication.name
            // Holders are recycled, so the listener is set again on each bind to capture the
            // publication now shown.
            holder.itemView.setOnClickListener {
                onPublicationClick(publication)
            }
        }
    }

    /**
     * Sets the list of publications and refreshes the adapter.
     *
     * @param publications The new list of publications.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPublications(publications: List<Publication>) {
        this.publications = publications
        notifyDataSetChanged()
    }

    /**
     * Sets the list of selected publications and refreshes the adapter.
     *
     * @param selectedPublications The new list of selected publications.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPublications(selectedPublications: List<Publication>) {
        // A change in selection changes view types. The full refresh makes affected rows get a
        // holder with the other chip layout.
        this.selectedPublications = selectedPublications;
        notifyDataSetChanged()
    }
}

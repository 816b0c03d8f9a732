package app.home.adapters

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralsavia.android.operanews.R
import com.ralsavia.paperlitsp.presentation.view.component.CachedUrlImageView
import com.ralsavia.reader.model.IssueModel
import com.ralsavia.reader.util.CoverUrlRetriever

/**
 * An adapter for displaying issues in a list.
 *
 * @property issues The list of issues to display.
 * @property coverUrlRetriever Retrieves the URL for the issue cover image.
 * @property onIssueClick Callback function for handling issue clicks.
 */
class IssueListAdapter(
    private var issues: List<IssueModel>?,
    private val coverUrlRetriever: CoverUrlRetriever,
    private val onIssueClick: (IssueModel) -> Unit
) : RecyclerView.Adapter<IssueListAdapter.IssueViewHolder>() {

    /**
     * A view holder for displaying an individual issue.
     *
     * @param view The view containing the issue item layout.
     */
    class IssueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Every id must exist in my_issues_list_element_template_3. A missing view fails when
         * assigned to these non-null properties.
         */
        val coverImage: CachedUrlImageView = view.findViewById(R.id.issue_list_element_cover_image)
        val issueName: TextView = view.findViewById(R.id.issue_list_element_issue_name)
        val publicationName: TextView = view.findViewById(R.id.issue_list_element_publication_name)
        private val actionButton: ImageView = view.findViewById(R.id.issue_list_action_button)
    }

    /**
     * Creates a view holder for the issue at the given position.
     *
     * @param parent The parent view group.
     * @param viewType The view type of the new view.
     * @return A new instance of IssueViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.my_issues_list_element_template_3, parent, false)
        return IssueViewHolder(view)
    }

    /**
     * Returns the total number of issues in the adapter.
     *
     * @return The total number of issues.
     */
    override fun getItemCount() = issues?.size ?: 0

    /**
     * Binds the view holder to the data at the specified position.
     *
     * @param holder The ViewHolder to bind.
     * @param position The position of the item in the data set.
     */
    override fun onBindViewHolder(holder: IssueViewHolder, position: Int) {
        val issue = issues?.get(position)
        if (issue != null) {
            // Only the publication and issue ids vary per row. The other arguments are fixed, so
            // every row asks for the "small" cover.
            val imageUrl = coverUrlRetriever.getIssueCoverUrl(
                null,
                -1,
                issue.publicationId,
                issue.issueId,
                "small"
            )

            holder.issueName.text = issue.name
            holder.publicationName.text = issue.publicationName
            holder.coverImage.setImageURI(Uri.parse(imageUrl))

            // Holders are recycled, so the listener is set again on each bind to capture the issue
            // now shown.
            holder.itemView.setOnClickListener {
                onIssueClick(issue)
            }
        }
    }

    /**
     * Sets the list of issues and refreshes the adapter.
     *
     * @param updatedIssuesList The new list of issues to display.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setIssues(updatedIssuesList: List<IssueModel>) {
        // The reference is kept as passed, not copied. The whole list is redrawn because no
        // per-item change is reported.
        this.issues = updatedIssuesList
        notifyDataSetChanged()
    }
}

package app.home.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralsavia.paperlitcore.domain.PublicationCategory
import com.ralsavia.paperlitsp.presentation.view.adapter.PublicationListAdapter
import com.ralsavia.paperlitsp.presentation.view.fragment.PublicationSelectionFragment
import publications.PublicationSelection

/**
 * An adapter for managing fragments within a category selection page.
 *
 * @property publicationCategories The list of categories to display.
 * @property publications The overall selection of publications.
 * @property selectionId The ID of the publication selection.
 * @property selectionName The name of the publication selection.
 * @property onPublicationClick Callback function for handling publication clicks.
 */
class CategoryPagerAdapter(
    fa: FragmentActivity,
    private val publicationCategories: List<PublicationCategory>,
    private val publications: PublicationSelection,
    private val selectionId: Int,
    private val selectionName: String?,
    private val onPublicationClick: PublicationListAdapter.OnPublicationClickListener
) : FragmentStateAdapter(fa) {

    /**
     * Creates a Fragment for the category at the given position.
     *
     * @param position The position of the fragment in the adapter.
     * @return A Fragment instance for the category.
     */
    override fun createFragment(position: Int): Fragment {
        // Each page gets its own selection, so filtering for one category never changes another
        // page or the source.
        val fragmentSelection = PublicationSelection()
        val filteredPublications = publications.filter {
            val categoryIds = it.publicationCategories?.map { category -> category.categoryId }
            // Publications with null categories give null here, and "== true" excludes them.
            // position is always below the category count.
            categoryIds?.contains(publicationCategories[position].categoryId) == true
        }
        fragmentSelection.addAll(filteredPublications)

        val fragment = PublicationSelectionFragment.newInstance(
            selectionId,
            selectionName
        )

        // The listener is set on each new fragment so clicks reach the caller of this adapter.
        fragment.setOnPublicationClickListener(onPublicationClick)

        fragment.setPublications(
            fragmentSelection,
            "",
            null
        )

        return fragment
    }

    /**
     * Returns the total number of categories.
     *
     * @return The total number of categories.
     */
    override fun getItemCount(): Int = publicationCategories.size
}

/*
 * Supplies the home screen's tab pages: getItem asks a PageFactory built from the per-page
 * argument map, and instantiateItem records each live fragment in a SparseArray keyed by pager
 * position, which destroyItem prunes. The lookup helpers scan that cache by fragment type, so they
 * reach only pages that are currently instantiated and otherwise yield null or -1. The page count
 * is the size of the argument map.
 */
package app.home.adapters

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentStatePagerAdapter
import app.config.StringResolver
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity
import home.PublicationsPageFragment
import pages.PageDescriptor
import pages.PageFactory
import pages.PageFragment
import pages.CategoriesPageFragment
import pages.IssuesPageFragment
import java.util.ArrayList
import java.util.HashMap

/**
 * Pager adapter for the home tabs; keeps the instantiated page fragments keyed by position.
 */
class HomePagerAdapter(
    private val nativeHomeActivity: PPNativeHomeActivity,
    private val fragmentsArguments: HashMap<PageDescriptor, Bundle>
) : FragmentStatePagerAdapter(nativeHomeActivity.supportFragmentManager) {

    /**
     * Holds a fragment only from instantiateItem until destroyItem, or until clearFragmentCache
     * empties it.
     */
    private val fragmentCache = SparseArray<PageFragment>()
    private val pageFactory = PageFactory(fragmentsArguments)

    /**
     * Runs after both fields are set, so count is valid here; visibility is computed only at
     * construction, e.g. one page hides the tab bar and two pages show it.
     */
    init {
        updateTabBarVisibility()
    }

    private fun findCategoriesPage(): CategoriesPageFragment? {
        // SparseArray iterates in ascending key order, so this returns the matching page with the
        // lowest position.
        repeat(fragmentCache.size()) { index ->
            val fragment = fragmentCache.valueAt(index)
            if (fragment is CategoriesPageFragment) {
                return fragment
            }
        }
        return null
    }

    private fun findIssuesPage(): IssuesPageFragment? {
        repeat(fragmentCache.size()) { index ->
            val fragment = fragmentCache.valueAt(index)
            if (fragment is IssuesPageFragment) {
                return fragment
            }
        }
        return null
    }

    private fun getPageTitleRes(position: Int): Int {
        val pageDescriptor = pageFactory.getDescriptor(position)
        return pageDescriptor.getTitleRes(nativeHomeActivity)
    }

    private fun updateTabBarVisibility() {
        nativeHomeActivity.tabBar.visibility =
            if (count > 1) View.VISIBLE else View.GONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Dropping the entry before the superclass destroys the fragment keeps the lookups from
        // returning a page that is going away.
        fragmentCache.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int = fragmentsArguments.size

    override fun getPageTitle(position: Int): CharSequence? {
        val titleRes = getPageTitleRes(position)
        // The descriptor returns -1 when a page has no title resource, which yields a null title.
        return if (titleRes != -1) {
            nativeHomeActivity.resources?.getString(titleRes)
        } else null
    }

    /**
     * Returns the pager position stored as the cache key, not the SparseArray index, or -1 when no
     * categories page is instantiated.
     */
    fun indexOfCategoriesPage(): Int {
        repeat(fragmentCache.size()) { index ->
            if (fragmentCache.valueAt(index) is CategoriesPageFragment) {
                return fragmentCache.keyAt(index)
            }
        }
        return -1
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass returns either a fragment from getItem or one it already holds; caching
        // it in both cases keeps lookups in step with the pager.
        val fragment = super.instantiateItem(container, position) as PageFragment
        fragmentCache.put(position, fragment)
        return fragment
    }

    override fun getItem(position: Int): PageFragment = pageFactory.createFragment(position)

    fun getPageTitleId(position: Int): Int {
        return StringResolver().resolve(getPageTitleRes(position))
    }

    fun getPageDescriptor(position: Int): PageDescriptor {
        return pageFactory.getDescriptor(position)
    }

    fun getPublicationPages(): ArrayList<PublicationsPageFragment.PublicationPageFragment> {
        val publicationFragments = ArrayList<PublicationsPageFragment.PublicationPageFragment>()
        repeat(fragmentCache.size()) { index ->
            val fragment = fragmentCache.valueAt(index)
            if (fragment is PublicationsPageFragment.PublicationPageFragment) {
                publicationFragments.add(fragment)
            }
        }
        return publicationFragments
    }

    fun clearFragmentCache() {
        fragmentCache.clear()
    }

    fun refreshIssuesPage() {
        // Does nothing when the issues page is not currently cached.
        findIssuesPage()?.refresh()
    }

    fun onIssuesPageShown() {
        findIssuesPage()?.onPageShown()
    }

    fun setCategoriesPosition(position: Int) {
        findCategoriesPage()?.setPosition(position)
    }

    fun onIssuesPageHidden() {
        findIssuesPage()?.onPageHidden()
    }
}

/*
 * Supplies the rows of a category spinner. Position 0 is an "all categories" row, and each later
 * position p shows category p-1 of the list. The closed spinner and its drop-down inflate the same
 * layout and differ only in which prompt, check mark, arrow and separator are visible.
 * setSelectedPosition stores the chosen category, and each later render compares against it to
 * place the check mark.
 */
package app.archive

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import category.CategoryList
import com.ralsavia.android.operanews.R
import com.ralsavia.paperlitcore.domain.PublicationCategory

class CategoryAdapter(private val context: Context, private val categoriesList: CategoryList) : BaseAdapter() {

    override fun getCount(): Int {
        // The extra 1 is the "all" row, so an empty list still yields one row.
        return categoriesList.count() + 1
    }

    override fun getItem(position: Int): Any {
        // Position 0 has no category behind it, so false is returned instead.
        return if (position > 0) categoriesList[position - 1] else false
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, false)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, true)
    }

    /**
     * A new view is inflated on every call; the convertView passed to getView and getDropDownView
     * is not reused.
     */
    private fun createItemView(position: Int, isDropDown: Boolean): View {
        val itemView = View.inflate(context, R.layout.fragment_search_newstand_category_item, null)
        val nameTextView = itemView.findViewById<TextView>(R.id.nameTextView)
        val selectedImageView = itemView.findViewById<View>(R.id.selectedImageView)
        if (position > 0) {
            val category = categoriesList[position - 1]
            nameTextView.text = category.name
            // Compared by categoryId, so any category object with the same id counts as selected.
            selectedImageView.visibility = if (selectedCategory?.categoryId == category.categoryId) View.VISIBLE else View.GONE
        } else {
            nameTextView.text = context.getString(R.string.sp_filter_by_category_all)
            val prompt = itemView.findViewById<View>(R.id.prompt)
            // In this branch position is already 0 or less. The prompt and the "all" check mark
            // appear only in the drop-down, and the check shows when nothing is selected.
            if (isDropDown && position == 0) {
                prompt.visibility = View.VISIBLE
                selectedImageView.visibility = if (selectedCategory == null) View.VISIBLE else View.GONE
            } else {
                prompt.visibility = View.GONE
                selectedImageView.visibility = View.GONE
            }
        }
        updateArrow(isDropDown, itemView)
        updateSeparator(position, isDropDown, itemView)
        return itemView
    }

    private fun updateArrow(isDropDown: Boolean, itemView: View) {
        // The arrow marks the closed spinner, so it is hidden in every drop-down row.
        val visibility = if (isDropDown) View.GONE else View.VISIBLE
        itemView.findViewById<View>(R.id.arrowImageView).visibility = visibility
    }

    private fun updateSeparator(position: Int, isDropDown: Boolean, itemView: View) {
        // count - 1 is the last row. With 3 categories count is 4, so drop-down rows 0 to 2 get a
        // separator and row 3 does not.
        itemView.findViewById<View>(R.id.separator).visibility = if (isDropDown && position != count - 1) View.VISIBLE else View.GONE
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isEmpty(): Boolean {
        return false
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        // Do nothing
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        // Do nothing
    }

    private var selectedCategory: PublicationCategory? = null


    /**
     * Uses the same offset as getItem: 0 clears the selection and p > 0 selects category p-1.
     */
    fun setSelectedPosition(position: Int) {
        if (position > 0) {
            selectedCategory = categoriesList[position - 1]
        } else {
            selectedCategory = null
        }
        notifyDataSetChanged()
    }
}

package app.home.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ralsavia.android.operanews.R
import menu.MenuItem

/**
 * An adapter for displaying menu items in the account menu.
 *
 * @property items The list of menu items to display.
 * @property onItemClick Callback function for handling menu item clicks.
 */
class AccountMenuAdapter(
    private var items: List<MenuItem>?,
    private val onItemClick: (MenuItem) -> Unit
) : RecyclerView.Adapter<AccountMenuAdapter.AccountMenuViewHolder>() {

    /**
     * A view holder for displaying individual account menu items.
     *
     * @param view The view containing the account menu item layout.
     */
    class AccountMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.imageView)
        val title: TextView = view.findViewById(R.id.textView)
        /**
         * All three views must exist in fragment_account_menu_item. A missing id fails on
         * assignment to these non-null properties.
         */
        val divider: ImageView = view.findViewById(R.id.divider)
    }

    /**
     * Creates a view holder for the account menu item at the given position.
     *
     * @param parent The parent view group.
     * @param viewType The view type of the new view.
     * @return A new instance of AccountMenuViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountMenuViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = layoutInflater
            .inflate(R.layout.fragment_account_menu_item, parent, false)
        return AccountMenuViewHolder(view)
    }

    /**
     * Returns the total number of menu items in the adapter.
     *
     * @return The total number of menu items.
     */
    override fun getItemCount(): Int {
        // A null items list shows an empty menu.
        return items?.size ?: 0
    }

    /**
     * Binds the view holder to the data at the specified position.
     *
     * @param holder The ViewHolder to bind.
     * @param position The position of the item in the data set.
     */
    override fun onBindViewHolder(holder: AccountMenuViewHolder, position: Int) {
        val item = items?.get(position)
        if (item != null) {
            // Set icon based on item data
            val iconResId = item.iconResId
            if (iconResId != null) {
                val drawable =
                    AppCompatResources.getDrawable(holder.itemView.context, iconResId)
                holder.icon.setImageDrawable(drawable)
            } else {
                // Items without an icon resource fall back to the settings drawable.
                val drawable = AppCompatResources.getDrawable(
                    holder.itemView.context,
                    R.drawable.settings
                )
                holder.icon.setImageDrawable(drawable)
            }

            val imageUrl = item.imageUrl
            if (imageUrl != null) {
                // When a URL is present, it replaces the drawable set just above. Otherwise the
                // drawable stays.
                holder.icon.setImageURI(Uri.parse(imageUrl))
            }

            // Set title text
            holder.title.text = item.title

            // Hide divider for the last item
            if (position == items!!.size - 1) {
                holder.divider.visibility = View.GONE
            } else {
                // This is set explicitly because a recycled holder may last have shown the final
                // row and still be GONE.
                holder.divider.visibility = View.VISIBLE
            }

            // Set click listener on the item view
            holder.itemView.setOnClickListener {
                // The listener is reassigned per bind, so it always reports the item at this
                // position.
                onItemClick(item)
            }
        }
    }
}

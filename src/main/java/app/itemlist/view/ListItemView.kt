package app.itemlist.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.itemlist.ListItemTracker

/**
 * A row holding an item that can be switched on or off. A tap tracks the state the item is switched
 * to and hands the item to [listener].
 */
class ListItemView(
    itemView: View,
    val tracker: ListItemTracker,
    val listener: Listener,
) : RecyclerView.ViewHolder(itemView) {

    /** The item the row shows; set on bind. */
    lateinit var item: Item

    /** [type] names the kind of item, as the toggle event reports it. */
    class Item(val type: String, val isChecked: Boolean)

    fun interface Listener {
        fun onActionClick(item: Item)
    }
}

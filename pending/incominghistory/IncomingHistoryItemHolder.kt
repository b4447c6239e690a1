package incominghistory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.ButtonClickHandler
import app.telvavia.history.IncomingHistoryListener

/**
 * A row of the incoming card exchange history. A tap tells [itemClickListener] which history entry
 * the row shows (app.listeners2.ButtonClickHandler, case 3).
 */
class IncomingHistoryItemHolder(
    itemView: View,
    val itemClickListener: IncomingHistoryListener,
) : RecyclerView.ViewHolder(itemView) {

    /** The history entry a row shows. */
    class Item(val historyId: String)

    lateinit var item: Item

    fun bind(item: Item) {
        this.item = item
        itemView.setOnClickListener(ButtonClickHandler(3, this))
    }
}

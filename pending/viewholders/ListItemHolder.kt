package viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that reports a tap on it to [listener] with the item it is bound to at that moment.
 */
abstract class ListItemHolder(
    itemView: View,
    val listener: OnItemClickListener,
) : RecyclerView.ViewHolder(itemView) {

    fun interface OnItemClickListener {
        fun onItemClick(item: Any?)
    }

    /** The item the row shows now. */
    abstract fun item(): Any?
}

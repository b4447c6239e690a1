package listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ViewNavigationClickListener

/**
 * A list row bound to one item. A tap hands [listener] the item the row shows at that moment and
 * the list it comes from ([soundboxSource]) (ViewNavigationClickListener, case 4).
 */
class ListItemHolder(
    itemView: View,
    val soundboxSource: Any?,
    val listener: (Any?, Any?) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    private var item: Any? = null

    fun bind(item: Any?) {
        this.item = item
        itemView.setOnClickListener(ViewNavigationClickListener(4, this))
    }

    fun currentItem(): Any? = item
}

package databinding

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.welrerio.R

/** The views of one tag row (the `tag` view of item_tag_parent and item_tag_child). */
class ItemTagBinding private constructor(val root: View) {
    val name: TextView = root.findViewById(R.id.name)
    val owner: TextView = root.findViewById(R.id.owner)
    val checkBox: CheckBox = root.findViewById(R.id.checkBox)

    companion object {
        fun bind(view: View): ItemTagBinding = ItemTagBinding(view)
    }
}

package bizcardtagitem

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.welrerio.R

/**
 * One row of a card's tag list: the tag name and who created it.
 */
class TelvaViaDetailTagItemModel(private val item: TelvaViaDetailTagItem) : EpoxyModel<View>() {

    override fun getDefaultLayout(): Int = R.layout.item_telva_via_detail_tag

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.tagName).text = item.name
        view.findViewById<TextView>(R.id.tagCreator).text = item.creatorName.text
    }
}

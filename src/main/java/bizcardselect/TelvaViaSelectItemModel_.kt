package bizcardselect

import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.welrerio.R

/**
 * The Epoxy model of [TelvaViaSelectItemModel] as Epoxy's processor makes it: it brings the
 * annotated layout, and only the item decides whether a row is bound again (the listener and the
 * image loader are not hashed).
 */
class TelvaViaSelectItemModel_ : TelvaViaSelectItemModel(), GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    override fun getDefaultLayout(): Int = R.layout.virtual_card_item_biz_card

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: DataBindingEpoxyModel.DataBindingHolder, position: Int) {
    }

    override fun handlePostBind(objectToBind: DataBindingEpoxyModel.DataBindingHolder, position: Int) {
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TelvaViaSelectItemModel_ || !super.equals(other)) return false
        return item == other.item
    }

    override fun hashCode(): Int = 31 * super.hashCode() + item.hashCode()

    override fun toString(): String = "TelvaViaSelectItemModel_{item=$item}" + super.toString()
}

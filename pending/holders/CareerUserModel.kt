package holders

import app.career.PersonCareerViewModel
import app.personhistory.TelvaViaHistoryBaseEpoxyModel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R

/**
 * One holder of the card on the card holders screen: portrait, name and department of the holder
 * at [position] of the view model's list. A tap on the row reports that holder to the view model.
 */
class CareerUserModel(position: Int, private val careerViewModel: PersonCareerViewModel) :
    TelvaViaHistoryBaseEpoxyModel(position, careerViewModel) {

    override fun getDefaultLayout(): Int = R.layout.person_detail_item_biz_card_holder

    override fun bind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        super.bind(holder)
        holder.dataBinding.root.setOnClickListener { careerViewModel.onHolderClick(position) }
    }
}

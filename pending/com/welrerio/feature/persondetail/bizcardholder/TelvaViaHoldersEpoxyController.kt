package com.welrerio.feature.persondetail.bizcardholder

import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.domain.entity.PersonCareerUser
import holders.CareerUserModel
import app.career.PersonCareerViewModel

class TelvaViaHoldersEpoxyController(
    val viewModel: PersonCareerViewModel
) : TypedEpoxyController<List<PersonCareerUser>>() {

    /**
     * Row ids are list positions, so they are unique within one list but follow position rather
     * than the person.
     */
    override fun buildModels(data: List<PersonCareerUser>) {
        data.forEachIndexed { index, _ ->
            CareerUserModel(index, viewModel)
                .id(index.toLong())
                .addTo(this)
        }
    }
}

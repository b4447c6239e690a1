package com.welrerio.legacy.presentation.persondetail

import app.persondetail.ui.CareerEpoxyModel
import app.persondetail.ui.PersonDetailViewModel2
import com.airbnb.epoxy.TypedEpoxyController

/**
 * The person detail's career rows: one row per career, each reading its career from the view
 * model by position.
 */
class CareerEpoxyController(
    private val viewModel: PersonDetailViewModel2
) : TypedEpoxyController<List<*>>() {

    override fun buildModels(data: List<*>) {
        data.forEachIndexed { index, _ ->
            val model = CareerEpoxyModel(viewModel, index)
            model.id(index.toLong())
            model.addTo(this)
        }
    }
}

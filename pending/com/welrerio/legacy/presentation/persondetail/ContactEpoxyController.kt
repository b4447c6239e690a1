package com.welrerio.legacy.presentation.persondetail

import app.persondetail.PersonContactViewProperty
import app.persondetail.ui.ContactEpoxyModel
import app.persondetail.ui.PersonContactViewModel
import com.airbnb.epoxy.TypedEpoxyController

/**
 * The person detail's contacts section rows: one row per shown contact, each reading its contact
 * from the view model by position.
 */
class ContactEpoxyController(
    private val viewModel: PersonContactViewModel
) : TypedEpoxyController<List<PersonContactViewProperty>>() {

    override fun buildModels(data: List<PersonContactViewProperty>) {
        data.forEachIndexed { index, _ ->
            val model = ContactEpoxyModel(viewModel, index)
            model.id(index.toLong())
            model.addTo(this)
        }
    }
}

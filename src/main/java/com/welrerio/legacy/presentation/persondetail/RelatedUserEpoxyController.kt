/*
 * Builds one RelatedUserSectionModel for each related user, passing it the shared view model and
 * the user's list index.
 */
package com.welrerio.legacy.presentation.persondetail

import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.domain.entity.PersonRelatedUser
import app.persondetail.ui.PersonRelatedUserViewModel
import persondetail.RelatedUserSectionModel

class RelatedUserEpoxyController(
    private val viewModel: PersonRelatedUserViewModel
) : TypedEpoxyController<List<PersonRelatedUser>>() {

    override fun buildModels(data: List<PersonRelatedUser>) {
        data.forEachIndexed { index, relatedUser ->
            val model = RelatedUserSectionModel(viewModel, index)
            // An empty list builds no models, and because ids are indices, a moved user takes the
            // id of its new position.
            model.id(index)
            add(model)
        }
    }
}

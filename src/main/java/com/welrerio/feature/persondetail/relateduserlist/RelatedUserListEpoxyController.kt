/*
 * Builds one RelatedUserListItemModel for each related user in the list given to setData.
 */
package com.welrerio.feature.persondetail.relateduserlist

import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.domain.entity.PersonRelatedUser
import app.jallator.PersonRelatedUserViewModel
import app.jallator.RelatedUserListItemModel

/**
 * 人物情報の関連ユーザーリストのEpoxyController
 */
class RelatedUserListEpoxyController(
    private val viewModel: PersonRelatedUserViewModel
) : TypedEpoxyController<List<PersonRelatedUser>>() {

    override fun buildModels(data: List<PersonRelatedUser>) {
        // Only positions are used: each model gets the ViewModel and its index, and the index also
        // serves as the Epoxy id, so rows are keyed by position, not by user.
        data.forEachIndexed { index, _ ->
            RelatedUserListItemModel(viewModel, index).id(index).addTo(this)
        }
    }
}

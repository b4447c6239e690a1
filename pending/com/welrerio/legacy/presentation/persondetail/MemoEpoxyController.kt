package com.welrerio.legacy.presentation.persondetail

import app.persondetail.ui.MemoEpoxyModel
import app.persondetail.ui.PersonDetailMemoSource
import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.domain.entity.PersonMemo

/**
 * The person detail's memo section rows: one row per shown memo, each reading its memo from the
 * source by position.
 */
class MemoEpoxyController(
    private val source: PersonDetailMemoSource
) : TypedEpoxyController<List<PersonMemo>>() {

    override fun buildModels(data: List<PersonMemo>) {
        data.forEachIndexed { index, _ ->
            val model = MemoEpoxyModel(source, index)
            model.id(index.toLong())
            model.addTo(this)
        }
    }
}

package com.welrerio.feature.persondetail.memolist

import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.domain.entity.PersonMemo

/**
 * The memo list of a person: one row per memo, each reading its memo from the view model's last result by
 * position. Status tells how the last load of the memos went.
 */
class MemoListEpoxyController(private val viewModel: MemoListViewModel) : TypedEpoxyController<List<PersonMemo>>() {
    enum class Status {
        LOADING,
        SUCCESSFUL,
        NOT_FOUND_ERROR,
        NETWORK_ERROR,
        UNKNOWN_ERROR,
    }

    override fun buildModels(data: List<PersonMemo>) {
        data.indices.forEach { index ->
            MemoListItemModel(index, viewModel).id(index.toLong()).addTo(this)
        }
    }
}

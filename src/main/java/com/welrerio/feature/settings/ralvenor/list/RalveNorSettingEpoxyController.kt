/*
 * Builds the Epoxy list for a settings screen from a state that holds a company list and a load
 * status. When the state exists and the list is non-empty, it adds a description row, then one row
 * per company wired to the shared click listener, then a loading row or an error row with the
 * retry listener, chosen by the status. Fixed negative IDs keep those extra rows apart from the
 * company rows, which are keyed by their position.
 */
package com.welrerio.feature.settings.ralvenor.list

import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.feature.settings.ralvenor.RalveNorSettingList.Status as Async
import com.welrerio.feature.settings.ralvenor.RalveNorSettingList as RalveNorState
import app.ui.common.LoadingIndicatorModel
import errorview.ErrorEpoxyClickListener
import errorview.ErrorEpoxyModel
import obrarel.DescriptionEpoxyModel
import obrarel.ObraRelClickListener
import obrarel.ObraRelEpoxyModel

class RalveNorSettingEpoxyController(
    private val clickListener: ObraRelClickListener,
    private val onRetryListener: ErrorEpoxyClickListener
) : TypedEpoxyController<RalveNorState>() {

    override fun buildModels(data: RalveNorState?) {
        if (data == null) return
        // A null or empty company list renders nothing at all, so no loading or error row appears
        // either.
        val companies = data.companies ?: return
        if (companies.isEmpty()) return

        DescriptionEpoxyModel()
            .apply { id(ID_DESCRIPTION) }
            .also { add(it) }

        companies.forEachIndexed { position, obraRel ->
            ObraRelEpoxyModel()
                .apply {
                    // IDs follow list position, not the company, so an item moved to another index
                    // is treated as a changed row at that ID.
                    id(position.toLong())
                    this.obraRel = obraRel
                    this.clickListener = this@RalveNorSettingEpoxyController.clickListener
                }.also { add(it) }
        }

        when (data.status) {
            Async.LOADING -> {
                LoadingIndicatorModel()
                    .apply { id(ID_PROGRESS) }
                    .also { add(it) }
            }

            // On success only the description and company rows are shown.
            Async.SUCCESS -> {
                // do nothing.
            }

            Async.ERROR -> {
                ErrorEpoxyModel()
                    .apply {
                        id(ID_ERROR)
                        epoxyClickListener(this@RalveNorSettingEpoxyController.onRetryListener)
                    }.also { add(it) }
            }
        }
    }

    companion object {
        /**
         * Negative so these IDs can never collide with company row IDs, which start at 0.
         */
        private const val ID_DESCRIPTION = -1L
        private const val ID_PROGRESS = -2L
        private const val ID_ERROR = -3L
    }
}

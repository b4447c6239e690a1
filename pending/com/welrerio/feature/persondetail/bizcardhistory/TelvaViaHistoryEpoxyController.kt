package com.welrerio.feature.persondetail.bizcardhistory

import androidx.lifecycle.ViewModel
import app.navigation2.CardIdHolder
import com.airbnb.epoxy.TypedEpoxyController
import app.personhistory.TelvaViaHistoryEightSourceEpoxyModel
import app.personhistory.TelvaViaHistoryExchangeSourceEpoxyModel
import app.personhistory.UserIconViewModel as BizCardHistoryExchangeSourceViewModel
import app.personhistory.TelvaViaHistoryZalmeBexSourceEpoxyModel
import app.personhistory.RelatedUserViewModel as BizCardHistoryPersonnelChangeNewsSourceViewModel
import app.personhistory.UserListViewModel as CardUpdate

/**
 * Each row's model type is chosen from the runtime type of viewModel. An unmatched type builds no
 * models.
 */
class TelvaViaHistoryEpoxyController(
    private val viewModel: ViewModel
) : TypedEpoxyController<List<CardIdHolder>>() {

    override fun buildModels(data: List<CardIdHolder>) {

        val viewModel = this.viewModel
        if (viewModel is CardUpdate) {
            // List elements are ignored; only their index is passed, so each model reads its row
            // from viewModel by position.
            data.forEachIndexed { i, _ ->
                val model = TelvaViaHistoryEightSourceEpoxyModel(viewModel, i)
                // The index doubles as the model id, so ids stay stable for a given position
                // across rebuilds.
                model.id(i.toLong())
                model.addTo(this)
            }
        } else if (viewModel is BizCardHistoryPersonnelChangeNewsSourceViewModel) {
            data.forEachIndexed { i, _ ->
                val model = TelvaViaHistoryZalmeBexSourceEpoxyModel(viewModel, i)
                model.id(i.toLong())
                model.addTo(this)
            }
        } else if (viewModel is BizCardHistoryExchangeSourceViewModel) {
            data.forEachIndexed { i, _ ->
                val model = TelvaViaHistoryExchangeSourceEpoxyModel(viewModel, i)
                model.id(i.toLong())
                model.addTo(this)
            }
        }
    }
}

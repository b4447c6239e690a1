package com.welrerio.feature.persondetail.bizcardhistory

import androidx.lifecycle.ViewModel
import app.contact.viewstate.MissedCallByTwilioNotificationModel
import com.airbnb.epoxy.TypedEpoxyController
import app.personhistory.TelvaViaHistoryEightSourceEpoxyModel
import app.personhistory.TelvaViaHistoryExchangeSourceEpoxyModel
import history.BizCardHistoryExchangeSourceViewModel
import app.personhistory.TelvaViaHistoryZalmeBexSourceEpoxyModel
import history.BizCardHistoryPersonnelChangeNewsSourceViewModel
import history.CardUpdate

/**
 * Each row's model type is chosen from the runtime type of viewModel. An unmatched type builds no
 * models.
 */
class TelvaViaHistoryEpoxyController(
    private val viewModel: ViewModel
) : TypedEpoxyController<List<MissedCallByTwilioNotificationModel>>() {

    override fun buildModels(data: List<MissedCallByTwilioNotificationModel>) {

        val viewModel = this.viewModel
        if (viewModel is CardUpdate) {
            // List elements are ignored; only their index is passed, so each model reads its row
            // from viewModel by position.
            data.forEachIndexed { i, _ ->
                val model = TelvaViaHistoryEightSourceEpoxyModel(viewModel, i)
                // The index doubles as the model id, so ids stay stable for a given position
                // across rebuilds.
                model.t(i.toLong())
                addInternal(model)
                model.g(this)
            }
        } else if (viewModel is BizCardHistoryPersonnelChangeNewsSourceViewModel) {
            data.forEachIndexed { i, _ ->
                val model = TelvaViaHistoryZalmeBexSourceEpoxyModel(viewModel, i)
                model.t(i.toLong())
                addInternal(model)
                model.g(this)
            }
        } else if (viewModel is BizCardHistoryExchangeSourceViewModel) {
            data.forEachIndexed { i, _ ->
                val model = TelvaViaHistoryExchangeSourceEpoxyModel(viewModel, i)
                model.t(i.toLong())
                addInternal(model)
                model.g(this)
            }
        }
    }
}

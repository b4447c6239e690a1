/*
 * Turns a list of exchange history items into Epoxy models, one model per item in list order, each
 * keyed by its item's id. Month headers become sticky headers. Received rows get the shared
 * listener directly. Outgoing rows send clicks to onTelvaViaPersonClick only when clickable. Error
 * rows send clicks to errorListener.
 */
package com.welrerio.feature.virtualcard.main.exchangehistory.epoxy

import android.view.View
import app.telvavia.history.IncomingHistoryListener
import app.telvavia.history.VirtualCardItemIncomingExchangeHistoryEpoxyModel
import app.ui.common.LoadingIndicatorModel
import app.ui2.VirtualCardExchangeHistoryItemHeaderModel
import app.ui2.VirtualCardItemOutgoingExchangeHistoryModel
import com.airbnb.epoxy.TypedEpoxyController
import virtualcard.exchangehistory.ExchangeHistoryItem as VirtualCardExchangeHistoryListItem
import errorview.ErrorEpoxyClickListener
import errorview.ErrorEpoxyModel

internal class VirtualCardExchangeHistoryListEpoxyController(
    private val errorListener: ErrorEpoxyClickListener,
    private val itemClickListener: IncomingHistoryListener,
) : TypedEpoxyController<List<VirtualCardExchangeHistoryListItem>>() {

    /**
     * Null data builds no models, so the list shows nothing.
     */
    override fun buildModels(data: List<VirtualCardExchangeHistoryListItem>?) {
        if (data == null) {
            return
        }
        // Each item's id becomes its model id, so ids need to be distinct across the list for
        // Epoxy to tell rows apart when it diffs.
        data.forEach {
            when (it) {
                is VirtualCardExchangeHistoryListItem.Loading -> {
                    LoadingIndicatorModel()
                        .id(it.id)
                        .addTo(this)
                }
                is VirtualCardExchangeHistoryListItem.MonthHeader -> {
                    VirtualCardExchangeHistoryItemHeaderModel()
                        .id(it.id)
                        .item(it)
                        .addTo(this)
                }
                is VirtualCardExchangeHistoryListItem.Received -> {
                    // The whole listener is handed to the model, which decides which callback to
                    // call.
                    VirtualCardItemIncomingExchangeHistoryEpoxyModel()
                        .id(it.id)
                        .listener(itemClickListener)
                        .item(it)
                        .addTo(this)
                }

                is VirtualCardExchangeHistoryListItem.Outgoing -> {
                    // The clickable check runs when the row is tapped, not while models are built.
                    // It reads the captured item it, because the click lambda's own parameter is
                    // discarded as _.
                    VirtualCardItemOutgoingExchangeHistoryModel()
                        .id(it.id)
                        .onClick(View.OnClickListener { _ ->
                            if (it.clickable) {
                                itemClickListener.onTelvaViaPersonClick(it.telvaViaId, it.personId)
                            }
                        })
                        .item(it)
                        .addTo(this)
                }
                is VirtualCardExchangeHistoryListItem.Error -> {
                    ErrorEpoxyModel()
                        .id(it.id)
                        .epoxyClickListener(errorListener)
                        .addTo(this)
                }
            }
        }
    }

    override fun isStickyHeader(position: Int): Boolean {
        // This checks the type of the adapter's current model at that position, so only month
        // header rows stick.
        return adapter.getModelAtPosition(position) is VirtualCardExchangeHistoryItemHeaderModel
    }
}

package com.welrerio.feature.contactdetail.message.input.list

import telvavia.SelectedTelvaVia
import com.airbnb.epoxy.TypedEpoxyController
import image.ImageLoader
import app.telvavia.list.TelvaViaActionListener
import app.telvavia.list.TelvaViaEpoxyModel_ as MessageBizCardInputFormModel_

class MessageTelvaViaInputFormEpoxyController(
    private val imageLoader: ImageLoader,
    private val listener: TelvaViaActionListener,
) : TypedEpoxyController<List<SelectedTelvaVia>>() {
    override fun buildModels(selectedCards: List<SelectedTelvaVia>?) {
        // A null list builds no models, so the list shows nothing until data is set.
        if (selectedCards == null) return
        // The display name is each model's id; Epoxy diffs rows by id, so names must be unique
        // here.
        selectedCards.forEach { telvaVia ->
            MessageBizCardInputFormModel_()
                .id(telvaVia.displayName)
                .telvaVia(telvaVia)
                .imageLoader(imageLoader)
                .listener(listener)
                .addTo(this)
        }
    }
}

/*
 * Builds the horizontal strip of selected business cards. It makes one model per card in list
 * order, and each model gets the shared image loader and the screen's listener for taps.
 */
package com.welrerio.feature.obvatec

import app.attendee.model.TelvaViaListener
import app.attendee.model.SelectedTelvaViaEpoxyModel
import app.model.contact.ExternalAttendeeBizCardItem
import com.airbnb.epoxy.TypedEpoxyController
import image.ImageLoader

class SelectedTelvaViaEpoxyController(
    private val imageLoader: ImageLoader,
    private val listener: TelvaViaListener
) : TypedEpoxyController<List<ExternalAttendeeBizCardItem>>() {

    override fun buildModels(data: List<ExternalAttendeeBizCardItem>?) {
        // Null data builds no models. Each model's id is its position, so a card that moves to
        // another position is given a different id.
        data?.forEachIndexed { index, telvaViaItem ->
            SelectedTelvaViaEpoxyModel()
                .id(index)
                .listener(listener)
                .imageLoader(imageLoader)
                .telvaViaItem(telvaViaItem)
                .addTo(this)
        }
    }
}

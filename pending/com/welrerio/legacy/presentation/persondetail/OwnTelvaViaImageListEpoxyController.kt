package com.welrerio.legacy.presentation.persondetail

import android.widget.ImageView
import app.telvavia.cache.ImageRequest
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSide
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.OwnPersonTelvaVia

/**
 * The own card page's image strip: each card's front, then its back, one page each (the page
 * snapped to tells the view model which side is shown).
 */
class OwnTelvaViaImageListEpoxyController(
    private val viewModel: PersonDetailViewModel
) : TypedEpoxyController<List<OwnPersonTelvaVia>>() {

    override fun buildModels(data: List<OwnPersonTelvaVia>?) {
        data?.forEach { card ->
            for (side in TelvaViaImageSide.values()) {
                CardImageModel(viewModel, card.telvaViaId, side).id(card.telvaViaId + ":" + side.name).addTo(this)
            }
        }
    }

    /**
     * Takes the cards with the given ids out of the strip and draws the rest again.
     */
    fun removeSelectedItemAndUpdate(itemIdList: List<String>) {
        setData(currentData?.filterNot { it.telvaViaId in itemIdList })
    }

    private class CardImageModel(
        private val viewModel: PersonDetailViewModel,
        private val telvaViaId: String,
        private val side: TelvaViaImageSide
    ) : EpoxyModel<ImageView>() {
        override fun getDefaultLayout(): Int = R.layout.item_own_telva_via_image

        override fun bind(view: ImageView) {
            viewModel.imageLoader.loadRequest(ImageRequest(telvaViaId, TelvaViaImageSize.L, side)).into(view)
        }
    }
}

/*
 * Turns each TelvaViaDetailTagState into Epoxy models: a loading indicator, one row per tag, or an
 * empty-state view for either error. State arrives through setData, and the retry action of the
 * ErrorState view calls back to the listener given in the constructor.
 */
package com.welrerio.feature.persondetail.bizcarddetail.taglist

import bizcardtagitem.TelvaViaDetailTagItemClickListener
import bizcardtagitem.TelvaViaDetailTagItemModel
import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.R
import app.ui.common.LoadingIndicatorModel
import emptystate.EmptyStateModel

class TelvaViaDetailTagEpoxyController(
    private val telvaViaDetailTagItemClickListener: TelvaViaDetailTagItemClickListener
) : TypedEpoxyController<TelvaViaDetailTagState>() {
    override fun buildModels(epoxyData: TelvaViaDetailTagState?) {
        when (epoxyData) {
            is TelvaViaDetailTagState.LoadedState.LoadingState -> {
                LoadingIndicatorModel().id("loading").addTo(this)
            }
            is TelvaViaDetailTagState.LoadedState.Completed -> {
                // Ids are list positions, so the first tag always gets id 0, and a reordered list
                // reuses the same ids for different tags.
                epoxyData.tagItems.forEachIndexed { index, telvaViaDetailTagItem ->
                    TelvaViaDetailTagItemModel(telvaViaDetailTagItem).id(index.toLong()).addTo(this)
                }
            }
            is TelvaViaDetailTagState.UnknownErrorState -> {
                EmptyStateModel(
                    null,
                    R.string.error_api_unknown_error_text,
                    null,
                    false,
                    null
                ).assignId().addTo(this)
            }
            is TelvaViaDetailTagState.ErrorState -> {
                // Only this error variant gets a retry lambda, which routes to onRetry on the
                // listener.
                EmptyStateModel(
                    null,
                    R.string.tag_list_error_item_title,
                    R.string.tag_list_error_item_message,
                    true,
                    {
                        telvaViaDetailTagItemClickListener.onRetry()
                    }
                ).assignId().addTo(this)
            }
            // A null state adds no models, so the list is left empty.
            null -> Unit
        }
    }
}

/*
 * Turns a paged list of TelvaViaRecord into Epoxy models. Each record becomes one selectable item
 * that shares the click listener and image loader. When there are any item models, a single
 * description-criteria model backed by SolbeRexStateStore is added after them.
 */
package com.welrerio.feature.virtualcard.registration.epoxy

import app.navigation2.TelvaViaRecord
import bizcardselect.TelvaViaRecordItemClickListener
import bizcardselect.TelvaViaSelectItemModel_
import virtualcard.candidate.SolbeRexStateStore
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import app.image.ImageLoader
import app.ui2.VirtualCardSelectItemDescriptionCriteriaModel

class TelvaViaSelectListEpoxyController(private val listener: TelvaViaRecordItemClickListener, internal val imageLoader: ImageLoader, private val solbeRexStateStore:SolbeRexStateStore) : PagedListEpoxyController<TelvaViaRecord>() {

    override fun addModels(models: List<EpoxyModel<*>>) {
        super.addModels(models)
        // With no models the list stays empty, so the description appears only under at least one
        // item.
        if (models.isNotEmpty()) {
            val descriptionCriteriaModel = VirtualCardSelectItemDescriptionCriteriaModel()
            descriptionCriteriaModel.setDescriptionCriteria()
            descriptionCriteriaModel.store = this.solbeRexStateStore
            add(descriptionCriteriaModel)
        }
    }

    override fun buildItemModel(currentPosition: Int, item: TelvaViaRecord?): EpoxyModel<*> {
        // A null item, such as a paged-list placeholder not yet loaded, throws
        // IllegalArgumentException here.
        requireNotNull(item)
        val itemModel = TelvaViaSelectItemModel_()
        // Epoxy diffs models by id, so each telvaViaId should appear once in the list.
        itemModel.id(item.telvaViaId)
        itemModel.item = item
        itemModel.listener = listener
        itemModel.imageLoader = imageLoader
        return itemModel
    }
}

package com.welrerio.feature.companydetail.opportunity.epoxy

import androidx.lifecycle.LifecycleOwner
import app.detail.epoxy.ItemActionFactory
import app.detail.epoxy.OpportunityItemModel
import errorview.ErrorEpoxyClickListener
import errorview.ErrorEpoxyModel
import app.opportunity.flux.OpportunityItemViewProperty
import app.opportunity.flux.OpportunityStore
import app.ui.common.LoadingIndicatorModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import oc0.a_2

class OpportunityListEpoxyController(
    private val listener: ItemActionFactory,
    private val errorListener: ErrorEpoxyClickListener,
    private val store: OpportunityStore,
    private val lifecycleOwner: a_2<LifecycleOwner>
) : PagedListEpoxyController<OpportunityItemViewProperty>() {

    // Rebuilds the models whenever the loading or error state is set; registered once on first use.
    val activateLoadingStateObservation by lazy {
        store.state.observe(lifecycleOwner.get()) { state ->
            if (state.isLoading.value) {
                requestModelBuild()
            }
            if (state.error.value) {
                requestModelBuild()
            }
        }
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        // Paged items are added first, so the loading and error rows always follow the last loaded
        // item.
        super.addModels(models)

        val loadingModel = LoadingIndicatorModel()
        loadingModel.assignDefaultId()
        loadingModel.addToIf(
            this,
            store.state.value?.isLoading?.value ?: false
        )

        val errorModel = ErrorEpoxyModel()
        errorModel.assignDefaultId()
        errorModel.onGlobalClickListener(errorListener)
        errorModel.addToIf(
            this,
            store.state.value?.error?.value ?: false
        )

        // Reading the lazy value starts the observation on the first build only, and later builds
        // skip it.
        activateLoadingStateObservation
    }

    override fun buildItemModel(currentPosition: Int, item: OpportunityItemViewProperty?): EpoxyModel<*> {
        // Null placeholders are not supported, and a null item throws IllegalArgumentException.
        requireNotNull(item)
        val itemModel = OpportunityItemModel()
        // Ids come from hashCode, so equal items share one id.
        itemModel.id(item.hashCode().toLong())
        itemModel.data(item)
        itemModel.actionListener(listener)
        return itemModel
    }
}

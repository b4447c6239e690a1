/*
 * Paged Epoxy controller that builds one OpportunityItemModel per loaded item, then appends a
 * loading indicator or an error model based on the store's current state. The first model build
 * reads the lazy property and so starts observing the store. From then on, each Loading or Error
 * state requests a rebuild.
 */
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
import app.opportunity.flux.DataState
import javax.inject.Provider

class OpportunityListEpoxyController(
    private val listener: ItemActionFactory,
    private val errorListener: ErrorEpoxyClickListener,
    private val store: OpportunityStore,
    private val lifecycleOwner: Provider<LifecycleOwner>
) : PagedListEpoxyController<OpportunityItemViewProperty>() {

    // Rebuilds the models whenever the loading or error state is set; registered once on first use.
    val activateLoadingStateObservation by lazy {
        store.state.observe(lifecycleOwner.get()) { state ->
            if (state is DataState.Loading) {
                requestModelBuild()
            }
            if (state is DataState.Error) {
                requestModelBuild()
            }
        }
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        super.addModels(models)

        val loadingModel = LoadingIndicatorModel()
        loadingModel.id("loading")
        // Both extra models are checked against store.state.value at build time and are placed
        // after the paged items; their fixed ids let Epoxy match them across builds.
        loadingModel.addIf(
            store.state.value is DataState.Loading,
            this
        )

        val errorModel = ErrorEpoxyModel()
        errorModel.id("error")
        errorModel.epoxyClickListener(errorListener)
        errorModel.addIf(
            store.state.value is DataState.Error,
            this
        )

        // Reading the lazy property registers the observer on the first build only; later builds
        // get the cached result.
        activateLoadingStateObservation
    }

    override fun buildItemModel(currentPosition: Int, item: OpportunityItemViewProperty?): EpoxyModel<*> {
        // A null placeholder item from the paged list throws here instead of producing a model.
        requireNotNull(item)
        val itemModel = OpportunityItemModel()
        // The id is derived from the item's hashCode, so two items with equal hashes share an id.
        itemModel.id(item.hashCode().toLong())
        itemModel.viewProperty(item)
        itemModel.listener(listener)
        return itemModel
    }
}

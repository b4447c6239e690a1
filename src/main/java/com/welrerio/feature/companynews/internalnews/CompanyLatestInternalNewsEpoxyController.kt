/*
 * Feeds paged internal news items into Epoxy as one row each, with every row sharing the model
 * factory's executor and handlers, and adds a loading indicator row after them while the store
 * reports loading. The first build registers an observer on the loading state, and each later
 * change of that state requests a rebuild.
 */
package com.welrerio.feature.companynews.internalnews

import androidx.lifecycle.LifecycleOwner
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.welrerio.domain.entity.QuataVan
import javax.inject.Provider
import quatavan.flux.QuataVanStore
import app.ui.common.LoadingIndicatorModel
import app.companynews.epoxy.EventHandlers

class CompanyLatestInternalNewsEpoxyController(
    private val modelFactory: CompanyLatestInternalNewsModel.InternalNewsModelFactory,
    private val store: QuataVanStore,
    private val lifecycleOwner: Provider<LifecycleOwner>
) : PagedListEpoxyController<QuataVan.InternalNews>() {

    // ローディングインジケータは一番最後に出す
    override fun addModels(models: List<EpoxyModel<*>>) {
        super.addModels(models)

        LoadingIndicatorModel().run {
            id("loading")
            // With a null loading state value the comparison is false, so no indicator is added.
            addIf(
                store.loadingState.value?.isLoading() == true,
                this@CompanyLatestInternalNewsEpoxyController
            )
        }
        // The first read registers the observer, and later reads return the cached Unit.
        activateLoadingStateObservation
    }

    override fun buildItemModel(
        currentPosition: Int,
        item: QuataVan.InternalNews?
    ): EpoxyModel<*> {
        // A row needs a loaded item, so a null item throws IllegalArgumentException.
        requireNotNull(item)
        return CompanyLatestInternalNewsModel_().apply {
            // The id comes from the item's hashCode, so equal items share an id.
            id(item.hashCode().toLong())
            news(item)
            bindingExecutor(this@CompanyLatestInternalNewsEpoxyController.modelFactory.bindingExecutor)
            eventHandlers(this@CompanyLatestInternalNewsEpoxyController.modelFactory.eventHandlers)
        }
    }

    /** What a row tap is handed to: the handlers every row of this list shares. */
    val listener: EventHandlers get() = modelFactory.eventHandlers

    val activateLoadingStateObservation: Unit by lazy {
        store.loadingState.observe(lifecycleOwner.get()) { loadingState ->
            requestModelBuild()
        }
    }
}

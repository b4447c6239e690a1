package com.welrerio.feature.companynews.companynews

import androidx.lifecycle.LifecycleOwner
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.welrerio.domain.entity.QuataVan
import app.ui.common.LoadingIndicatorModel
import app.companynews.CompanyNewsStore
import javax.inject.Provider
import latestnews.LoadingState

/**
 * 【企業】企業ニュースタブのEpoxyController。
 *
 * @param modelFactory EpoxyModelFactory
 * @param store CompanyNewsStore
 */
class QuataVanCompanyNewsEpoxyController(
    private val modelFactory: CompanyNewsItemModel.ModelFactory,
    private val store: CompanyNewsStore,
    private val lifecycleOwner: Provider<LifecycleOwner>
) : PagedListEpoxyController<QuataVan.CompanyNews>() {

    /**
     * Lazy, so the store is observed only once, on the first addModels call. Later reads of the
     * property do nothing.
     */
    private val activateLoadingStateObservation by lazy {
        store.state.observe(lifecycleOwner.get()) {
            onLoadingStateChanged(it)
        }
    }

    /** Set by the fragment from the store's loading state; a change rebuilds the models. */
    var isLoading: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                requestModelBuild()
            }
        }

    /** What the retry row does; the screen that shows the list sets it to load the failed page again. */
    var retryListener: (() -> Unit)? = null

    override fun addModels(models: List<EpoxyModel<*>>) {
        super.addModels(models)
        // The loading indicator goes after the page items and is shown only while loading. A null
        // state counts as not loading.
        LoadingIndicatorModel().apply {
            id("loading")
            addIf(
                store.state.value?.isLoading ?: false,
                this@QuataVanCompanyNewsEpoxyController
            )
        }
        activateLoadingStateObservation
    }

    private fun onLoadingStateChanged(loadingState: LoadingState) {
        // Only the start of loading triggers a rebuild.
        if (loadingState.isLoading) {
            requestModelBuild()
        }
    }

    override fun buildItemModel(
        currentPosition: Int,
        item: QuataVan.CompanyNews?
    ): EpoxyModel<*> {
        // Null placeholders are not supported, so a null item throws here.
        val news = requireNotNull(item)
        return modelFactory.create(news)
    }

    companion object {
        fun retry(controller: QuataVanCompanyNewsEpoxyController) {
            controller.retryListener?.invoke()
        }

        /** The store's loading state handed to [controller] (its own observer does the same). */
        fun onLoadingStateChanged(controller: QuataVanCompanyNewsEpoxyController, loadingState: LoadingState) {
            controller.onLoadingStateChanged(loadingState)
        }
    }
}

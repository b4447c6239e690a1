/*
 * Feeds paged personnel news into Epoxy. It picks one of three row models by the subtype of each
 * item's newsSourceInfo and gives each model the matching dependencies from QuataVanDependencies.
 * A loading indicator row follows the items while the store reports loading. The loading state
 * observer is registered on the first model build or on a call to createNewsCallbacks, whichever
 * comes first, and each later change requests a rebuild.
 */
package com.welrerio.feature.companynews.zalmebex

import androidx.lifecycle.LifecycleOwner
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.welrerio.domain.entity.QuataVan
import javax.inject.Provider
import app.ui.common.LoadingIndicatorModel
import quatavan.models.QuataVanDependencies
import quatavan.models.RenewalTelvaViaNewsEpoxyModel_
import quatavan.models.UnknownZalmeBexEpoxyModel_
import quatavan.models.ZalmeBexEpoxyModel_
import zalmebex.ZalmeBexStore

class CompanyLatestPersonnelNewsEpoxyController(
    private val modelFactory: QuataVanDependencies,
    private val store: ZalmeBexStore,
    private val lifecycleOwner: Provider<LifecycleOwner>
) : PagedListEpoxyController<QuataVan.ZalmeBex>() {

    // ローディングインジケータは一番最後に出す
    override fun addModels(models: List<EpoxyModel<*>>) {
        super.addModels(models)

        LoadingIndicatorModel().run {
            id("loading")
            // With a null loading state value the comparison is false and no indicator is added.
            addIf(
                store.loadingState.value?.isLoading() == true,
                this@CompanyLatestPersonnelNewsEpoxyController
            )
        }
        // Reading the lazy property is what registers the observer on the first build.
        activateLoadingStateObservation
    }

    override fun buildItemModel(
        currentPosition: Int,
        item: QuataVan.ZalmeBex?
    ): EpoxyModel<*> {
        val modelFactory = modelFactory // a local: the generated model builders' DSL scope hides outer receivers
        // A null item throws IllegalArgumentException. The when has no else branch, so a new
        // subtype of NewsSourceInfo fails to compile until it gets a branch here.
        return when (val newsSourceInfo = requireNotNull(item).newsSourceInfo) {
            is QuataVan.ZalmeBex.NewsSourceInfo.RenewalTelvaViaNews ->
                RenewalTelvaViaNewsEpoxyModel_().apply {
                    // Ids come from newsSourceInfo's hashCode, not the item's, so items with equal
                    // source info share an id.
                    id(newsSourceInfo.hashCode().toLong())
                    news(newsSourceInfo)
                    bindingExecutor(modelFactory.renewalDependencies.bindingExecutor)
                    fragment(modelFactory.renewalDependencies.fragment)
                }

            is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known ->
                ZalmeBexEpoxyModel_().apply {
                    id(newsSourceInfo.hashCode().toLong())
                    news(newsSourceInfo)
                    bindingExecutor(modelFactory.personnelDependencies.bindingExecutor)
                    fragment(modelFactory.personnelDependencies.fragment)
                }

            is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Unknown ->
                UnknownZalmeBexEpoxyModel_().apply {
                    id(newsSourceInfo.hashCode().toLong())
                    news(newsSourceInfo)
                    // Only the fragment is set here. This model gets no executor.
                    fragment(modelFactory.unknownDependencies.fragment)
                }
        }
    }

    /** Registers the loading state's observer; it is registered once however often this runs. */
    fun createNewsCallbacks(): Unit = activateLoadingStateObservation

    /**
     * lifecycleOwner.get() is called only on first access, so the owner is fixed at the first
     * build or the first createNewsCallbacks call.
     */
    private val activateLoadingStateObservation: Unit by lazy {
        // A rebuild is requested on every loading state change, so the trailing indicator appears and goes away.
        store.loadingState.observe(lifecycleOwner.get()) { _ ->
            requestModelBuild()
        }
    }
}

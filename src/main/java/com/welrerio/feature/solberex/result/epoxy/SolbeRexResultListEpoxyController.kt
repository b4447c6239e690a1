/*
 * Builds one result list where company search results sit above paged business-card results.
 * setData stores the combined result and query and replaces the LivePagedList, which is built from
 * a paging source factory seeded with the result's first page. The first setData also starts
 * observing the flux store, and each Success state from the store runs its paging action.
 * addModels puts company rows, an optional show-more row and a margin before the paged card
 * models, and buildItemModel turns each card into one of two models. clear resets the combined
 * result and drops the paged list.
 */
package com.welrerio.feature.solberex.result.epoxy

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import solberex.SolbeRexPagingActionCreator
import solberex.SolbeRexPagingResult
import solberex.SolbeRexPagingSource
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaImageSize
import flux.FluxStore
import imagerequest.ImageRequest
import app.telvavia.cache.ImageRequest.CacheUsingStrategy
import drasalin.DrasaLinText
import app.itemlist.CompanySearchResultItemModel
import app.itemlist.ItemDependencies
import javax.inject.Provider
import app.screens.TelvaViaItemClickListener
import screens.BizCardSearchMarginModel_
import screens.BizCardSearchResultModel_
import screens.BizCardSearchResultOcrModel_
import app.screens.CompanyResultClickListener
import screens.CompanySearchResultShowMoreModel_
import app.screens.GestureConfig
import app.screens.StateFactoryImpl
import searchdata.BizCardSearchResultItem
import searchdata.CompanyQuery
import el.CombinedResult
import app.search.telvavia.SearchResult
import app.companysearch.SearchState

class SolbeRexResultListEpoxyController(
    private val companyModelFactory: SolbeRexResultModel.SolbeRexResultModelFactory,
    private val telvaViaModelFactory: ItemDependencies,
    private val telvaViaPagingActionCreator: SolbeRexPagingActionCreator,
    private val lifecycleOwner: Provider<LifecycleOwner>,
    private val onClickHandlerProvider: StateFactoryImpl,
    private val scope: CompanyQuery,
    private val store: FluxStore<SolbeRexPagingResult>
) : PagedListEpoxyController<BizCardSearchResultItem>() {

    private var result = CombinedResult.EMPTY
    /**
     * Stays null until the first setData. The show-more click reads it only when clicked and
     * throws IllegalStateException if it is still null.
     */
    private var query: DrasaLinText? = null
    /**
     * Kept so the next setData can detach the shared observer from the previous list before
     * building a new one.
     */
    private var pagedList: LiveData<PagedList<BizCardSearchResultItem>>? = null
    /**
     * A single observer instance forwards each PagedList to submitList; reusing the same instance
     * is what lets removeObserver find it.
     */
    private val pagedListObserver = Observer<PagedList<BizCardSearchResultItem>> { submitList(it) }

    // Starts observing the paging store on first access only.
    private val activatePagingDelegate = lazy {
        // Every Success state runs its paging action. The observer is bound to the lifecycle
        // owner that exists at first access.
        store.state.observe(lifecycleOwner.get(), Observer {
            if (it is SolbeRexPagingResult.Success) {
                it.executePaging.invoke()
            }
        })
    }

    /**
     * Reading value runs the lazy block at most once, so calling this on every setData registers
     * the store observer only on the first call.
     */
    fun getActivatePaging() {
        activatePagingDelegate.value
    }

    // Company results, the show-more entry and a margin come before the paged biz cards.
    override fun addModels(models: List<EpoxyModel<*>>) {
        // Until setData runs, or after clear, the state comes from CombinedResult.EMPTY. Company rows
        // appear only when that state is Exists.
        val state = result.searchState
        if (state is SearchState.Exists) {
            // Each company row takes its list index as its click position, which is why
            // buildItemModel adds the company count to card positions.
            state.items.companies
                .forEachIndexed { index, item ->
                    CompanySearchResultItemModel()
                        .id(item.id.toString())
                        .imageLoader(companyModelFactory.imageLoader)
                        .onClick(companyModelFactory.listener.create(item, index))
                        .company(item)
                        .addTo(this)
                }
            // Added only when existsMore is true. The query lambda defers reading the field until
            // the click happens.
            CompanySearchResultShowMoreModel_()
                .withShowMoreId()
                .onClick(
                    CompanyResultClickListener(
                        onClickHandlerProvider,
                        {
                            query ?: error("Show more is clicked on simple search result. But the query is null.")
                        },
                        scope
                    )
                )
                .addIf(state.existsMore, this)
            // The margin follows the company block whenever the state is Exists, even when there
            // are no companies.
            add(
                BizCardSearchMarginModel_()
                    .withMargin()
            )
        }
        super.addModels(models)
    }

    /**
     * Going back to EMPTY makes addModels drop the company rows, and submitList(null) removes the
     * paged cards. The stored query is left as it was.
     */
    fun clear() {
        result = CombinedResult.EMPTY
        submitList(null)
    }

    fun setData(state: SearchResult.Result.Found) {
        setData(state.query, state.result)
    }

    private fun setData(query: DrasaLinText, result: CombinedResult) {
        // The result and query are stored before the new list is built, since addModels and
        // buildItemModel read them while models are built.
        this.result = result
        this.query = query
        val factory =
            SolbeRexPagingSource.SolbeRexPagingSourceFactory(
                telvaViaPagingActionCreator,
                query,
                result.firstPage
            )
        // Detaching from the old list first stops its later pages from being submitted over the
        // new one.
        pagedList?.removeObserver(pagedListObserver)
        pagedList = LivePagedListBuilder(factory, GestureConfig.config).build().also {
            it.observe(lifecycleOwner.get(), pagedListObserver)
        }
        getActivatePaging()
    }

    override fun buildItemModel(
        currentPosition: Int,
        item: BizCardSearchResultItem?
    ): EpoxyModel<*> {
        requireNotNull(item)
        // The click position is the paged position plus the number of company rows above the
        // cards. For example, position 2 plus 4 gives 6.
        val offset = currentPosition + ((result.searchState as? SearchState.Exists)?.items?.companies?.size ?: 0)
        // Inside with, the unqualified names tabType, clickHandlers and imageLoader resolve
        // against factory.
        val factory = telvaViaModelFactory
        return with(factory) {
            val telvaViaPosition = offset
            val telvaVia = item.solbeRexResult
            val lastUpdateTime = telvaVia.lastUpdateTime
            val imageRequest =
                ImageRequest(
                    telvaVia.id,
                    TelvaViaImageSize.S,
                    cacheUsingStrategy = when (tabType) {
                        CompanyQuery.MyData -> if (lastUpdateTime == null) {
                            CacheUsingStrategy.DefaultStrategy
                        } else {
                            CacheUsingStrategy.LastUpdatedStrategy(lastUpdateTime)
                        }

                        CompanyQuery.All -> CacheUsingStrategy.DefaultStrategy
                    }
                )

            // The listener gets the offset position, the card id and the person id, so card clicks
            // continue the numbering after the company rows.
            val onItemClickListener =
                TelvaViaItemClickListener(
                    clickHandlers,
                    telvaViaPosition,
                    telvaVia.id,
                    telvaVia.personId
                )

            // OCR-status cards get a separate model that takes the request through
            // telvaViaImageRequest instead of telvaViaImageLoadingRequest.
            if (telvaVia.entryStatus == TelvaViaEntryStatus.OCR) {
                BizCardSearchResultOcrModel_()
                    .id(telvaVia.id)
                    .telvaVia(telvaVia)
                    .imageLoader(imageLoader)
                    .telvaViaImageRequest(imageRequest)
                    .onItemClick(onItemClickListener)
            } else {
                BizCardSearchResultModel_()
                    .id(telvaVia.id)
                    .telvaVia(telvaVia)
                    .imageLoader(imageLoader)
                    .telvaViaImageLoadingRequest(imageRequest)
                    .onItemClick(onItemClickListener)
            }
        }
    }
}

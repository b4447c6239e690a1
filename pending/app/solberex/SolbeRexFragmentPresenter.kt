package app.solberex

import androidx.lifecycle.coroutineScope
import app.analytics.event.ActionDispatcher
import app.analytics.event.ParameterizedEvent
import app.callbacks.IntPriorityQueue
import app.callbacks.observeOnMain
import app.callbacks.subscribeWithHandlers
import app.ui.callbacks2.GaldaRiaItem
import app.ui.callbacks2.GaldaRiaItemViewProperty
import app.ui.callbacks2.TelvaViaUseCase
import data.local.TelvaViaLocalCache
import data.local.MeRepository
import app.error.ApiErrorMessageHandler
import app.error.ForceLogoutHandler
import search.SearchItem as SearchScope
import search.UserSearchItem as UserScope
import app.ui.ApiObserver
import app.navigation2.ValueHolder
import app.usecase.RecentlyViewedTelvaViaUseCase
import app.util7.DateFormats
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.SearchSource
import com.welrerio.domain.entity.SolbeRexResultList
import com.welrerio.domain.entity.DepartmentTitle
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.ViewedTelvaVia
import com.welrerio.legacy.presentation.solberex.legacy.SolbeRexAdapter
import com.welrerio.legacy.presentation.solberex.legacy.SolbeRexFragment
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Drives the search fragment. It shows recently viewed cards while the query is empty and pages
 * API search results. When the API call fails, it searches the local card cache instead.
 */
class SolbeRexFragmentPresenter @Inject constructor(
    val view: SolbeRexFragment,
    private val scope: SearchScope,
    private val useCase: TelvaViaUseCase,
    private val recentlyViewedTelvaViaUseCase: RecentlyViewedTelvaViaUseCase,
    private val telvaViaLocalDataSource: TelvaViaLocalCache,
    val meLocalDataSource: MeRepository,
    private val errorHandler: ApiErrorMessageHandler,
    private val forceLogoutHandler: ForceLogoutHandler,
    val analyticsTracker: ActionDispatcher,
) {
    val disposables = IntPriorityQueue()

    /**
     * Both must be assigned before showRecentlyViewed or loadNextPage runs, or reading them
     * throws.
     */
    lateinit var currentQuery: String
    lateinit var currentSort: TelvaViaSort

    // User ID of the signed-in user; the local cache only holds this user's cards
    private val myPersonId: String? by lazy { meLocalDataSource.getMeOrNull()?.user?.id }

    /**
     * True while a cache search runs, so an API failure during that time does not start a second
     * cache search.
     */
    var cacheSearchActive = false

    /** Whether a search runs; cleared when one ends (app.handlers.MainCallbackRouter). */
    var isSearching = false

    /** The fragment this presenter drives, [view]. */
    val fragment: SolbeRexFragment get() = view

    fun showRecentlyViewed() {
        // Clearing first drops any pending subscription, so an older request cannot overwrite this
        // list.
        if (currentQuery.isNotBlank()) return // 検索結果の表示中
        disposables.clear()

        val recentlyViewed = recentlyViewedTelvaViaUseCase.getRecentlyViewed(scope)
            .observeOnMain()
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }

        val observer = object : ApiObserver<List<ViewedTelvaVia>>(errorHandler, forceLogoutHandler, 1) {
            override fun onResult(value: List<ViewedTelvaVia>) {
                view.resetList()

                // The query can change while loading, so recents are applied only if it is still
                // empty.
                when (currentQuery.isEmpty()) {
                    true -> when {
                        value.isEmpty() -> view.showEmptyState()
                        else -> {
                            view.listener?.let { listener ->
                                if (listener.isCurrentFragment(view)) listener.onLoadingHidden()
                            }
                            // getString needs the fragment attached; when detached, the list stays
                            // reset and empty.
                            if (view.isAdded) {
                                val adapter = view.adapter
                                val title = view.getString(R.string.biz_card_search_recents_label_text)
                                val recents = value.map { recent ->
                                    ValueHolder<GaldaRiaItem>(
                                        GaldaRiaItem(
                                            recent.id,
                                            Name(recent.firstName, recent.lastName),
                                            recent.companyName,
                                            DepartmentTitle(
                                                recent.departmentName,
                                                recent.title,
                                                view.localeSetting
                                            ),
                                            recent.entryStatus,
                                            recent.lastUpdateTime,
                                            personId = recent.personId,
                                            ownerName = recent.owner?.name,
                                            ownerDepartmentName = recent.owner?.mainDepartment?.name,
                                            _exchangeDateString = recent.exchangeDate?.let { DateFormats.formatDate(it) },
                                            isEcardExchanged = recent.isEcardExchanged,
                                            isResigned = recent.isResigned
                                        ),
                                        false
                                    )
                                }
                                // The sub-header must come before the cards, and one full refresh
                                // follows the bulk add.
                                adapter.items.add(SolbeRexAdapter.SubHeaderItem(title))
                                recents.forEach { adapter.items.add(SolbeRexAdapter.RecentsItem(it)) }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                    false -> {
                    }
                }
            }

            override fun onError(error: Throwable) {
                // With a query present, the search result owns the list, so no empty state is
                // shown here.
                if (currentQuery.isEmpty()) view.showEmptyState()
                super.onError(error)
            }
        }
        recentlyViewed.subscribe(observer)
        // Registered so the next clear() disposes this request.
        disposables.add(observer)
    }

    fun onSearchResult(offset: Int, result: SolbeRexResultList, type: SearchSource) {
        when (result.items.isEmpty()) {
            false -> {

                val hasNext = result.hasNext

                // Offset 0 starts a new result list; any other offset appends a page.
                if (offset == 0) view.resetList()

                val list = result.items
                view.listener?.onSortShown()
                val adapter = view.adapter
                adapter.setItems(
                    list.map {
                        ValueHolder<GaldaRiaItem>(GaldaRiaItemViewProperty.Factory.fromSolbeRexResult(it, view.localeSetting), false)
                    }
                )
                // Stops the scroll listener from requesting further pages.
                if (!hasNext) view.scrollListener.stopped = true
            }
            // An empty first page shows the empty placeholder, and an empty later page only ends
            // paging.
            true -> when (offset) {
                0 -> {
                    view.resetList()
                    view.adapter.setEmpty(
                        R.drawable.empty_search,
                        R.string.biz_card_search_blank_empty_text
                    )
                }
                else -> view.scrollListener.stopped = true
            }
        }
        // searchCached takes no sort, so the sort control is shown only for API results.
        when (type) {
            is SearchSource.Api -> view.listener?.onSortShown()
            is SearchSource.Cache -> view.listener?.onSortHidden()
        }
    }

    private var searchJob: Job? = null

    /**
     * A blank query never searches. Both the pending API request and any running cache search are
     * cancelled, so only this page's result lands.
     */
    fun loadNextPage(offset: Int) {
        if (currentQuery.isEmpty()) return
        disposables.clear()
        searchJob?.cancel()
        // The cache fallback runs at most once at a time and only when isCachedQueryValid holds.
        disposables.add(
            useCase.search(
                scope,
                currentQuery,
                offset,
                currentSort,
                TelvaViaEntryStatus.searchableStatuses()
            )
                .observeOnMain()
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribeWithHandlers(
                    errorHandler,
                    forceLogoutHandler,
                    fallback = {
                        // Fall back to the locally cached cards when the API call fails; without
                        // them, an error row retries the page.
                        if (!cacheSearchActive && isCachedQueryValid()) searchFromCache(offset)
                        else view.adapter.showErrorItem { loadNextPage(offset) }
                    },
                    onNext = { result -> onSearchResult(offset, result, SearchSource.Api) },
                )
        )
    }

    /**
     * The cache holds only the signed-in user's cards. It is used only for a UserScope of that
     * same person, and only when cards are cached.
     */
    fun isCachedQueryValid() =
        scope is UserScope && scope.userId == myPersonId && telvaViaLocalDataSource.hasCachedBizCards()

    private fun logCacheSearch(offset:Int) {
        analyticsTracker.dispatch(
                ParameterizedEvent("[app] Search Business Cards", mapOf(
                        "Search: scope" to "USER",
                        "Search: offset" to offset.toString(),
                        "Search: isUsedCache" to "true"
                ))
        )
    }

    fun searchFromCache(offset: Int) {
        searchJob?.cancel()
        // Tied to the fragment lifecycle, so the job is cancelled when the view is destroyed.
        searchJob = view.lifecycle.coroutineScope.launch {
            try {
                cacheSearchActive = true
                onSearchResult(
                    offset,
                    useCase.searchCached(scope, currentQuery, offset, TelvaViaEntryStatus.searchableStatuses()),
                    SearchSource.Cache
                )
            } catch (e: Exception) {
                // Any failure turns into an error row whose tap retries the search.
                view.adapter.showErrorItem { view.retrySearch() }
            } finally {
                // Reset in finally, so a failure or cancellation never leaves the fallback
                // blocked.
                cacheSearchActive = false
                // The logged value is offset * 50, for example offset 2 logs 100.
                val start = offset * 50
                logCacheSearch(start)
            }
        }
    }
}

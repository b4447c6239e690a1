package telvavia.selection

import app.callbacks.IntPriorityQueue
import app.callbacks.subscribeWithHandlers
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.navigation2.PageNumber
import app.repository.SolbeRexRepository
import search.EmptySearchItem
import search.SearchItem
import search.UserSearchItem
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.SolbeRexResultList
import app.location.LocaleSetting
import app.navigation2.ValueHolder
import app.ui.callbacks2.GaldaRiaItemViewProperty
import telvavia.TelvaVia

class IxraRixPresenter(
    val fragment: IxraRixFragment,
    private val scope: SearchItem,
    private val repository: SolbeRexRepository,
    private val dataSource: ApiErrorMessageHandler,
    private val pager: ForceLogoutHandler
) {
    val disposables = IntPriorityQueue()
    private var query: String = ""
    private var searchOption: PageNumber = PageNumber(1)
    var canLoadMore: Boolean = false
    var loading: Boolean = false

    fun search(query: String) {
        // Clears earlier requests so a late page from the previous query cannot reach the cleared
        // list.
        disposables.clear()
        this.query = query
        searchOption = PageNumber(1)
        fragment.adapter.clear()
        // A non-blank query issues the request for its first page.
        if (query.isBlank()) {
            when (scope) {
                is UserSearchItem -> {
                    this.loadBizCards()
                }
                is EmptySearchItem -> {
                    fragment.adapter.setEmpty(
                        R.drawable.empty_search,
                        R.string.biz_card_search_init_empty_text
                    )
                }
            }
        } else {
            this.loadBizCards()
        }
    }

    /**
     * Keeps the current query and clears earlier requests; the page restarts at 1.
     */
    fun reset() {
        disposables.clear()
        searchOption = PageNumber(1)
        fragment.adapter.clear()
        loadBizCards()
    }

    fun loadBizCards() {
        // Fetches the page in searchOption, which is advanced only when that page arrives.
        val disposable = this.repository.observeSearchResults(scope, query, searchOption, TelvaViaEntryStatus.searchTargets())
            .doOnSubscribe {
                this.loading = true
                fragment.adapter.showLoading()
            }
            .doFinally { loading = false }
            .subscribeWithHandlers(
                dataSource,
                pager,
                onApiError = { cancelLoading(this.fragment); false },
                fallback = { cancelLoading(this.fragment) },
                onNext = { response -> onLoadSuccess(this.fragment, response) }
            )
        disposables.register(disposable)
    }

    /** Unmarks every card shown as selected; the cards stay in the list. */
    fun clearSelection() {
        fragment.adapter.clearSelection()
    }

    /** Appends the page's cards, each unselected unless the host already holds it as selected. */
    private fun onLoadSuccess(fragment: IxraRixFragment, response: SolbeRexResultList) {
        canLoadMore = response.hasNext
        searchOption = searchOption.next
        val selectedIds = (fragment.activity as? IxraRixFragment.SelectionListener)
            ?.getSelectedBizCards()?.mapNotNull { it.telvaVia.source?.telvaViaId }.orEmpty()
        fragment.adapter.addTelvaVias(response.items.map {
            ValueHolder<TelvaVia>(GaldaRiaItemViewProperty.Factory.fromSolbeRexResult(it, LocaleSetting), it.id in selectedIds)
        })
    }

    /** Drops the loading row; the rows already shown stay. */
    private fun cancelLoading(fragment: IxraRixFragment) {
        fragment.adapter.hideLoading()
    }
}

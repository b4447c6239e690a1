package app.callbacks2

import api.BizCardsApi
import app.analytics.event.Tracker
import app.callbacks.subscribeWithHandlers
import app.observer.ErrorMessageHandler
import app.observer.ForceLogoutHandler
import com.welrerio.R
import com.welrerio.domain.entity.SearchQuery
import com.welrerio.domain.entity.TelvaViaMinimum
import com.welrerio.feature.advancedsearch.AdvancedSearchResultActivity
import com.welrerio.feature.advancedsearch.AdvancedSearchTelvaViaAdapter
import io.reactivex.disposables.CompositeDisposable
import listadapter.ListItems
import telvavia.TelvaVia

/**
 * Runs the advanced search of [query] and pages its cards into the result screen, [PAGE_SIZE] at a
 * time.
 */
class AdvancedSearchResultPresenter(
    val activity: AdvancedSearchResultActivity,
    var query: SearchQuery,
    private val bizCardsApi: BizCardsApi,
    private val errorMessageHandler: ErrorMessageHandler,
    private val forceLogoutHandler: ForceLogoutHandler,
    val tracker: Tracker,
) {
    val disposables = CompositeDisposable()

    /** [page] counts from 0; page 0 starts the list over. */
    fun loadPage(page: Int) {
        val adapter = activity.adapter
        if (page == 0) adapter.showLoading()
        query.limit = PAGE_SIZE
        query.page = page
        val q = query
        bizCardsApi.advancedSearchBizCardsRx(
            q.sort, q.scope.scopeType, q.scope.scopeId, q.limit, q.offset, q.entryStatuses,
            q.name.orEmpty(), q.position.orEmpty(), q.departmentName.orEmpty(), q.title.orEmpty(),
            q.phone.orEmpty(), q.companyName.orEmpty(), q.address.orEmpty(), q.email.orEmpty(),
            q.tagIds, q.exchangeDateFrom, q.exchangeDateTo, q.memo.orEmpty(), q.companyKeyword.orEmpty(),
        ).subscribeWithHandlers(
            errorMessageHandler, forceLogoutHandler,
            { showError() },
            onError = { showError() },
            onSuccess = { result -> showPage(page, result.items) }
        ).let(disposables::add)
    }

    fun onRetryButtonClick() {
        loadPage(0)
    }

    private fun showError() {
        val adapter = activity.adapter
        adapter.items.remove(ListItems.LoadingItem)
        if (adapter.items.isEmpty()) adapter.setEmpty(R.drawable.empty_search, R.string.common_network_error_message)
        else adapter.notifyDataSetChanged()
    }

    private fun showPage(page: Int, cards: List<TelvaViaMinimum>) {
        val adapter = activity.adapter
        adapter.items.remove(ListItems.LoadingItem)
        if (page == 0 && cards.isEmpty()) {
            adapter.setEmpty(R.drawable.empty_search, R.string.advanced_search_result_empty_text)
            return
        }
        if (page == 0) adapter.items.clear()
        cards.mapTo(adapter.items) { card ->
            AdvancedSearchTelvaViaAdapter.GaldaRiaItem().apply { telvaVia = card.toRow() }
        }
        adapter.notifyDataSetChanged()
    }

    /** A card exchanged as a virtual card is marked exchanged; the others are held cards. */
    private fun TelvaViaMinimum.toRow(): TelvaVia = TelvaVia(
        id = id,
        ownerId = owner?.id,
        status = if (isEcardExchanged) TelvaVia.Status.EXCHANGED else TelvaVia.Status.OWNED,
        disabled = isResigned,
        name = listOfNotNull(lastName, firstName).joinToString(" "),
        company = companyName,
        title = title,
        department = departmentName,
        subtitle = null,
        tel = tel,
        email = email,
    )

    companion object {
        const val PAGE_SIZE = 20
    }
}

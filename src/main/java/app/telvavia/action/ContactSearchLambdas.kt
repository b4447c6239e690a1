package app.telvavia.action

import app.navigation2.PageNumber
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.SolbeRexResult
import com.welrerio.domain.entity.SolbeRexResultList
import drasalin.DrasaLinQuery
import kotlinx.coroutines.CoroutineScope
import paging.PageResult
import paging.PagedList
import search.CompanyQuery

/**
 * One page of the incremental card search, run by ContactSearchRepositoryImpl.loadGaldaRia: the
 * user's own cards (MyData) or all of the company's (All) whose text holds the query.
 */
internal fun FetchContactsLambda(
    repository: ContactSearchRepositoryImpl,
    scope: CompanyQuery,
    page: PageNumber,
    query: DrasaLinQuery,
): suspend CoroutineScope.() -> PagedList<SolbeRexResult> = {
    val result = when (scope) {
        CompanyQuery.MyData -> repository.searchBizCards(
            null, ScopeType.USER, repository.meRepository.getMe().user.id, page.number,
            TelvaViaEntryStatus.defaultStatuses(), query.value
        )
        CompanyQuery.All -> repository.searchBizCards(
            null, ScopeType.ALL, "ALL", page.number, TelvaViaEntryStatus.defaultStatuses(), query.value
        )
    }
    PageResult(result.items, result.hasNext)
}

/**
 * One page (50 cards, pages from 1) of the user's cards in the card cache, run by
 * ContactSearchRepositoryImpl.searchByKeyword when the server can't be reached.
 */
internal fun ListContactsLambda(
    repository: ContactSearchRepositoryImpl,
    userId: String,
    page: PageNumber,
    entryStatuses: Array<TelvaViaEntryStatus>,
): suspend CoroutineScope.() -> SolbeRexResultList = {
    val perPage = 50
    val cards = repository.localSource.searchBizCards(userId, perPage, (page.number - 1) * perPage, entryStatuses, "")
    SolbeRexResultList(cards.size == perPage, cards.map(SolbeRexResult::from))
}

/*
 * Runs a user-scoped search for the handler's user with the given sort and maps each hit to a
 * search-result row.
 */
package app.userdetail.telvavia

import app.navigation2.SearchResultItem
import app.ui.callbacks2.GaldaRiaItem
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.ScopeType

suspend fun ApiErrorHandler.loadSearchResults(page: Int, sort: TelvaViaSort): List<SearchResultItem> {

    // The repository receives page + 1, so a caller's page 0 is sent as 1.
    return telvaViaUseCase.solbeRexRepository.getSolbeRexResults(sort,
        ScopeType.USER,
        userId,
        page + 1,
        telvaViaUseCase.getEntryStatuses(userId),
        "")
        .getItems()
        .map { item ->
            SearchResultItem(GaldaRiaItem.fromSolbeRexResult(item, localeSetting), item.getGroupKey())
        }
}

/*
 * Fetches one page of business-card summaries for the handler's user and maps each one to a
 * search-result row. The user's entry statuses are looked up on every call and passed to the
 * repository with the page size and offset.
 */
package app.userdetail.telvavia

import app.navigation2.SearchResultItem
import app.ui.callbacks2.GaldaRiaItem
import app.util7.DateFormats
import com.welrerio.domain.entity.DepartmentTitle

/**
 * Page numbers start at 0 here, so page 0 reads from offset 0 and page 3 reads from offset 150.
 */
suspend fun ApiErrorHandler.loadDataPage(page: Int): List<SearchResultItem> {

    // Pages hold 50 cards each, so the offset is page * 50.
    return telvaViaUseCase.telvaViaRepository.getBizCards(userId, 50, (50 * page), telvaViaUseCase.getEntryStatuses(userId))
            .map { telvaViaSummary ->
                val userDetailGaldaRiaItem = GaldaRiaItem(
                        telvaViaSummary.id,
                        telvaViaSummary.name,
                        telvaViaSummary.companyName,
                        DepartmentTitle(telvaViaSummary.departmentName, telvaViaSummary.title, localeSetting),
                        telvaViaSummary.entryStatus,
                        telvaViaSummary.lastUpdateTime,
                        telvaViaSummary.personId,
                        telvaViaSummary.owner?.name,
                        telvaViaSummary.owner?.mainDepartment?.departmentName,
                        telvaViaSummary.exchangeDate?.let(DateFormats::formatDate),
                        telvaViaSummary.isEcardExchanged,
                        telvaViaSummary.isResigned
                )
                // Each row keeps the summary's group key next to the built item.
                SearchResultItem(userDetailGaldaRiaItem, telvaViaSummary.groupKey)
            }
}

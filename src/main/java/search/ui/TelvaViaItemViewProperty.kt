/*
 * Holds the display data for one card row in the search results and builds it from a search
 * result. The nested factory takes a SolbeRexResult and the tab it was fetched for. It wraps raw
 * ids in typed ids and fills a default for a missing company name. It also picks the image cache
 * strategy by tab. The factory's locale setting is used only for the department title.
 */
package search.ui

import app.telvavia.cache.ImageRequest
import app.telvavia.cache.ImageRequest.CacheUsingStrategy
import app.location.LocaleSetting
import app.ui.model.TelvaViaItemExchangeDate
import app.ui.model.TelvaViaItemTopLabelState
import app.ui.model.TelvaViaOwnerInfo
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.SolbeRexResult
import com.welrerio.domain.entity.DepartmentTitle
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.PersonId
import search.CompanyQuery

data class TelvaViaItemViewProperty(
    val id: TelvaViaId,
    val personId: PersonId?,
    val isResigned: Boolean,
    val name: Name,
    val companyName: String,
    val departmentTitle: DepartmentTitle,
    val ownerInfo: TelvaViaOwnerInfo,
    val exchangeDate: TelvaViaItemExchangeDate,
    val telvaViaImageLoadingRequest: ImageRequest,
    val telvaViaItemTopLabelState: TelvaViaItemTopLabelState
) {

    /**
     * Keeps no state other than the locale setting, so one instance can serve any number of
     * results.
     */
    class TelvaViaItemViewPropertyFactory(val context: LocaleSetting) {
        fun create(solbeRexResult: SolbeRexResult, tab: CompanyQuery): TelvaViaItemViewProperty {
            val telvaViaId = TelvaViaId(solbeRexResult.id)
            // A null personId stays null rather than becoming a PersonId.
            val personId = solbeRexResult.personId?.let { PersonId(it) }
            val name = solbeRexResult.name
            val isResigned = solbeRexResult.isResigned
            // A missing company name becomes an empty string, so the row always has a non-null
            // name.
            val companyName = solbeRexResult.companyName ?: ""
            // Combines department name and title with the factory's locale setting.
            val departmentTitle = DepartmentTitle(
                solbeRexResult.departmentName,
                solbeRexResult.title,
                context
            )
            // Without an exchange, both the owner info and the exchange date are built from null.
            val ownerInfo = TelvaViaOwnerInfo(solbeRexResult.exchange?.card)
            val exchangeDate = TelvaViaItemExchangeDate(solbeRexResult.exchange?.exchangeDate)
            val lastUpdateTime = solbeRexResult.lastUpdateTime
            // Only the MyData tab keys the cached image on the card's last update time
            val telvaViaImageLoadingRequest = when (tab) {
                CompanyQuery.MyData -> {
                    // Without a last update time, MyData falls back to the same default caching as
                    // All.
                    val strategy = if (lastUpdateTime != null) {
                        // Example: a result with lastUpdateTime set gets LastUpdatedStrategy on
                        // MyData, but the same result gets DefaultStrategy on All.
                        CacheUsingStrategy.LastUpdatedStrategy(lastUpdateTime)
                    } else {
                        CacheUsingStrategy.DefaultStrategy
                    }
                    // Both tabs request the small image size S for the card's raw id.
                    ImageRequest(
                        telvaViaId = solbeRexResult.id,
                        size = TelvaViaImageSize.S,
                        cacheUsingStrategy = strategy
                    )
                }

                // All ignores lastUpdateTime even when the result has one.
                CompanyQuery.All -> ImageRequest(
                    telvaViaId = solbeRexResult.id,
                    size = TelvaViaImageSize.S,
                    cacheUsingStrategy = CacheUsingStrategy.DefaultStrategy
                )
            }
            // The top label state is derived only from the result's entry status.
            return TelvaViaItemViewProperty(
                id = telvaViaId,
                personId = personId,
                isResigned = isResigned,
                name = name,
                companyName = companyName,
                departmentTitle = departmentTitle,
                ownerInfo = ownerInfo,
                exchangeDate = exchangeDate,
                telvaViaImageLoadingRequest = telvaViaImageLoadingRequest,
                telvaViaItemTopLabelState = TelvaViaItemTopLabelState.fromEntryStatus(solbeRexResult.entryStatus)
            )
        }
    }
}

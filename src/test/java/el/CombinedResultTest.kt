/*
 * Checks CombinedResult.noResults for a page of business cards paired with a company search that
 * stays NotLoaded: an empty card page gives true and a page with one card gives false.
 */
package el

import app.companysearch.SearchState
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.SolbeRexResult
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import searchdata.BizCardSearchResultItem

class CombinedResultTest {

    /**
     * Builds one card item with fixed field values; only its presence in the page matters to this
     * test.
     */
    private fun card() = BizCardSearchResultItem(
        SolbeRexResult(
            id = "card-1",
            personId = "person-1",
            owner = null,
            entryStatus = TelvaViaEntryStatus.AVAILABLE,
            _lastUpdateTime = "2024-01-31T09:00:00+09:00",
            _exchangeDate = null,
            lastName = "Yamada",
            firstName = "Taro",
            companyName = "Example",
            isResigned = false,
            departmentName = null,
            title = null,
            isEcardExchanged = false,
            groupKey = "",
        )
    )

    @Test
    fun aSearchHasNoResultsOnlyWhenNeitherCardsNorCompaniesWereFound() {
        // With companies NotLoaded, the result counts as empty exactly when the card list is
        // empty.
        assertTrue(CombinedResult(BizCardsPage(false, emptyList()), SearchState.NotLoaded).noResults)
        assertFalse(CombinedResult(BizCardsPage(false, listOf(card())), SearchState.NotLoaded).noResults)
    }
}

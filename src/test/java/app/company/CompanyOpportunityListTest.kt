/*
 * Calls CompanyRemoteRepository.getOpportunityList through a Retrofit CompaniesApi aimed at a
 * BackendServer seeded in setUp, and checks which OpportunityListState comes back. Company c-100
 * has labels and 21 opportunities, c-200 exists with neither, and c-404 does not exist. These
 * three cases map to a paged success, OpportunityListForbidden and OpportunityListNotFound. Each
 * fetch blocks on the suspend call with runBlocking.
 */
package app.company

import api.CompaniesApi
import api.testRetrofit
import app.navigation2.PageNumber
import app.state.OpportunityListState
import backend.BackendServer
import com.welrerio.domain.entity.CompanyId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A company's opportunities page by page: the page, or why the server would not give it. */
@RunWith(RobolectricTestRunner::class)
class CompanyOpportunityListTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun setUp() {
        backend = BackendServer.start()
        token = backend.store.issueToken(backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId)
        backend.store.table("companies")["c-100"] = mutableMapOf("id" to "c-100", "name" to "Acme Trading")
        // c-200 has a company row but no labels and no deals; the test expects it to come back as
        // Forbidden.
        backend.store.table("companies")["c-200"] = mutableMapOf("id" to "c-200", "name" to "No Deals Inc.")
        // Only c-100 gets a labels row, and page 1 returns these label texts, such as stageName
        // "Stage".
        backend.store.table("opportunityLabels")["c-100"] = mutableMapOf(
            "stageName" to "Stage", "lastModifiedUserName" to "Updated by",
            "lastModifiedTimestamp" to "Updated at", "ownerName" to "Owner",
        )
        // The zero-padded keys o-01 to o-21 make 21 rows, one more than a page of 20, and all of
        // them belong to c-100.
        for (i in 1..21) {
            backend.store.table("opportunities")["o-%02d".format(i)] = mutableMapOf(
                "companyId" to "c-100", "referenceUrl" to "https://example.com/o-$i", "name" to "Deal $i",
            )
        }
    }

    @After
    fun tearDown() = backend.stop()

    private fun fetch(companyId: String, page: Int) = runBlocking {
        // A fresh repository is built for each call, and the token issued in setUp goes with every
        // request.
        CompanyRemoteRepository(testRetrofit(token).create(CompaniesApi::class.java))
            .getOpportunityList(CompanyId(companyId), PageNumber(page))
    }

    @Test
    fun pagesOfOpportunitiesOrTheReasonThereAreNone() {
        // Pages are numbered from 1 here: page 1 holds 20 items and has hasNext set.
        val first = fetch("c-100", 1) as OpportunityListState.OpportunityListSuccess
        assertEquals(20, first.opportunityList.items.size)
        assertTrue(first.opportunityList.hasNext)
        assertEquals("Stage", first.opportunityList.opportunityLabel.stageName)
        // Page 2 holds the one remaining deal, and hasNext is false.
        val last = fetch("c-100", 2) as OpportunityListState.OpportunityListSuccess
        assertEquals(listOf("Deal 21"), last.opportunityList.items.map { it.name })
        assertFalse(last.opportunityList.hasNext)

        assertEquals(OpportunityListState.OpportunityListForbidden, fetch("c-200", 1))
        assertEquals(OpportunityListState.OpportunityListNotFound, fetch("c-404", 1))
    }
}

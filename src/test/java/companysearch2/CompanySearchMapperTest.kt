/*
 * Calls CompanySearchMapper.toUiState directly with generated result lists and one fixed query. It
 * checks the cut to three companies, the existsMore flag and the empty case.
 */
package companysearch2

import app.companysearch.SearchState
import app.model2.CompanyName
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.CompanySearchResultItem
import drasalin.DrasaLinQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The company part of the simple search shows at most three companies and says when it cut the
 * list; no company gives the not-loaded state.
 */
class CompanySearchMapperTest {

    private val query = DrasaLinQuery("acme")

    /**
     * companies(n) gives ids c-1 through c-n in order. The expected lists therefore show which
     * items survive a cut: 5 in gives c-1 to c-3 with existsMore true.
     */
    private fun companies(count: Int) = (1..count).map {
        CompanySearchResultItem(CompanyId("c-$it"), CompanyName("Company $it"))
    }

    @Test
    fun moreThanThreeCompaniesShowTheFirstThreeAndSaySoThreeOrFewerShowAll() {
        val cut = CompanySearchMapper.toUiState(companies(5), query) as SearchState.Exists
        assertEquals(listOf("c-1", "c-2", "c-3"), cut.items.companies.map { it.id.value })
        assertTrue(cut.existsMore)

        val all = CompanySearchMapper.toUiState(companies(3), query) as SearchState.Exists
        assertEquals(listOf("c-1", "c-2", "c-3"), all.items.companies.map { it.id.value })
        assertFalse(all.existsMore)
    }

    @Test
    fun noCompanyGivesNotLoaded() {
        // Empty input gives the NotLoaded singleton, compared by identity, instead of an Exists
        // with no items.
        assertSame(SearchState.NotLoaded, CompanySearchMapper.toUiState(emptyList(), query))
    }
}

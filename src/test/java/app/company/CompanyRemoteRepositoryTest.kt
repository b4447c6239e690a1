/*
 * Fetches one company through CompanyRemoteRepository.getCompanyV2 against a BackendServer whose
 * companiesV2 table holds a single row, S-100, and checks the CompanyV2Result. The helper takes
 * the token as a parameter, so one call can go out without it. The three calls cover a known code,
 * an unknown code and a missing token.
 */
package app.company

import api.CompaniesApi
import api.testRetrofit
import app.state.CompanyV2Result
import backend.BackendServer
import com.welrerio.domain.entity.WelrerioOrganizationCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One company by organization code: the company, or why the server would not give it. */
@RunWith(RobolectricTestRunner::class)
class CompanyRemoteRepositoryTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun setUp() {
        backend = BackendServer.start()
        token = backend.store.issueToken(backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId)
        // The row key and its welrerioOrganizationCode are both S-100, and the lookup by that code
        // finds it.
        backend.store.table("companiesV2")["S-100"] = mutableMapOf(
            "welrerioOrganizationCode" to "S-100",
            "companyId" to "c-100",
            "name" to "Acme Trading",
            "companyViewerLink" to "https://example.com/companies/c-100",
            "canFollow" to true,
            "isFollowing" to false,
        )
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * A null token here leads to CompanyV2Result.Unauthorized in the test below.
     */
    private fun fetch(token: String?, code: String) = runBlocking {
        CompanyRemoteRepository(testRetrofit(token).create(CompaniesApi::class.java)).getCompanyV2(WelrerioOrganizationCode(code))
    }

    @Test
    fun theCompanyOrTheReasonItIsMissing() {
        val found = fetch(token, "S-100") as CompanyV2Result.Success
        assertEquals("Acme Trading", found.company.name)
        // companyId is nullable, so its value is read with a safe call.
        assertEquals("c-100", found.company.companyId?.value)

        assertEquals(CompanyV2Result.NotFound, fetch(token, "S-404"))
        assertEquals(CompanyV2Result.Unauthorized, fetch(null, "S-100"))
    }
}

/*
 * Runs ZenroZaRepository against a local BackendServer over Retrofit with an issued token, so each
 * request and the repository's mapping of the answer are checked together. setUp seeds one
 * account, two inbox suggestions s1 and s2, and one tag. Tests call the repository's suspending
 * methods inside runBlocking. They read back the inbox listing through ids(), or read the server's
 * tables directly. Results are mostly singleton objects compared with assertSame.
 */
package app.telvavia.inbox

import api.SuggestedTelvaViaApi
import api.testRetrofit
import app.error.ApiErrorHandler
import app.state.ActionResult
import app.state.CountResult
import app.state.FieldError
import app.state.FormResult
import app.state.ListState
import app.state.MiscResult
import app.state.SuggestionResult
import backend.BackendServer
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import com.welrerio.domain.entity.Address
import com.welrerio.domain.entity.SuggestedTelvaViaCreateTelvaVia
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card inbox's server calls, as the repository maps the backend stand-in's answers. */
@RunWith(RobolectricTestRunner::class)
class ZenroZaRepositoryTest {
    private lateinit var backend: BackendServer
    private lateinit var userId: String
    private lateinit var repository: ZenroZaRepository

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // The returned user id ties every seeded suggestion, and later the inbox settings, to this
        // account.
        userId = backend.store.addAccount("hanako@example.com", "secret-5", "Hanako").userId
        val token = backend.store.issueToken(userId)
        val suggestions = backend.store.table("suggestedBizCards")
        // s1 and s2 are seeded in this order, which the listing assertions expect back.
        for ((id, company) in listOf("s1" to "Acme Trading", "s2" to "Blue Ocean Ltd")) {
            suggestions[id] = mutableMapOf(
                "transcriptionSuggestedTelvaViaId" to id, "userId" to userId, "status" to "standard",
                "companyName" to company, "lastName" to "Sato", "firstName" to "Ken", "email" to "ken@$id.example",
            )
        }
        backend.store.table("tags")["tag-1"] = mutableMapOf("id" to "tag-1", "name" to "Clients")
        // Only the API and the error handler are configured; the remaining collaborators are
        // constructed with no arguments.
        repository = ZenroZaRepository(
            testRetrofit(token).create(SuggestedTelvaViaApi::class.java), ApiErrorHandler({}, { false }),
            TagRepository(), BusinessCardRepository(), CompanyRepository(), UserRepository(), BinaryCache(), ItemSection(),
        )
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Fails with ClassCastException if the listing is not a SuggestionSuccess.
     */
    private fun ids() = runBlocking {
        (repository.fetchItems() as SuggestionResult.SuggestionSuccess).items.map { it.transcriptionSuggestedTelvaViaId.value }
    }

    /**
     * The defaults describe a valid card for s1 with the seeded tag. memo, city and tagIds can be
     * changed to break one rule at a time.
     */
    private fun card(memo: String? = null, city: String? = "Tokyo", tagIds: List<String> = listOf("tag-1")) =
        SuggestedTelvaViaCreateTelvaVia(
            "Acme Trading", "Sato", "Ken", "Sales", "Manager", "03-1234-5678", null, null, "ken@s1.example",
            memo, TelvaViaCountryCodeSpecified.JAPAN, Address("100-0001", "Tokyo", city, "1-1", null), tagIds, true,
        )

    @Test
    fun theInboxListsTheSeededCandidatesAndCountsThem() = runBlocking {
        val items = (repository.fetchItems() as SuggestionResult.SuggestionSuccess).items
        assertEquals(listOf("Acme Trading", "Blue Ocean Ltd"), items.map { it.companyName })
        assertEquals(2, (repository.fetchCount() as CountResult.CountSuccess).count)
    }

    @Test
    fun dismissHidesACandidateUntilItIsUndone() = runBlocking {
        // updateTelvaVia dismisses s1, so it leaves the listing; deleteTelvaVia undoes that and s1
        // returns in its place.
        assertSame(ActionResult.ActionSuccess, repository.updateTelvaVia("s1"))
        assertEquals(listOf("s2"), ids())
        assertSame(ListState.ListSuccess, repository.deleteTelvaVia("s1"))
        assertEquals(listOf("s1", "s2"), ids())
    }

    @Test
    fun neverShowAgainKeepsADismissedCandidateAwayForGood() = runBlocking {
        repository.updateTelvaVia("s2")
        // Once archived, the dismissal can no longer be undone: deleteTelvaVia reports an invalid
        // id, and s2 stays hidden.
        assertSame(MiscResult.MiscSuccess, repository.archiveTelvaVia("s2"))
        assertSame(ListState.ListInvalidId, repository.deleteTelvaVia("s2"))
        assertEquals(listOf("s1"), ids())
    }

    @Test
    fun anUnknownCandidateIsAnInvalidId() = runBlocking {
        // s9 was never seeded, and each call maps the server's answer to its own invalid-id
        // result.
        assertSame(ActionResult.ActionInvalidId, repository.updateTelvaVia("s9"))
        assertSame(MiscResult.MiscInvalidId, repository.archiveTelvaVia("s9"))
        assertSame(FormResult.FormInvalidId, repository.createTelvaVia("s9", card()))
    }

    @Test
    fun aDisabledInboxIsEmptyRatherThanAFailure() = runBlocking {
        // Turning the inbox off for this account makes listing, counting and dismissing return
        // their empty results instead of failures.
        backend.store.table("suggestedBizCardSettings")[userId] = mutableMapOf("enabled" to false)
        assertSame(SuggestionResult.SuggestionEmpty, repository.fetchItems())
        assertSame(CountResult.CountEmpty, repository.fetchCount())
        assertSame(ActionResult.ActionEmpty, repository.updateTelvaVia("s1"))
    }

    @Test
    fun takingInStoresTheCardOnceAndLeavesTheInbox() = runBlocking {
        // The stored card keeps the suggestion id, the memo, the tags and the country as code JP.
        // After that, s1 no longer appears, and taking it in again reports that it already exists.
        assertSame(FormResult.FormSuccess, repository.createTelvaVia("s1", card(memo = "met at the fair")))
        val stored = backend.store.table("bizCards").values.single()
        assertEquals("s1", stored["suggestionId"])
        assertEquals("met at the fair", stored["memo"])
        assertEquals("JP", stored["countryCode"])
        assertEquals(listOf("tag-1"), stored["tagIds"])
        assertEquals(listOf("s2"), ids())
        assertSame(FormResult.FormAlreadyExists, repository.createTelvaVia("s1", card()))
    }

    @Test
    fun refusedFieldsAndTagsGetTheirOwnStates() = runBlocking {
        assertEquals(
            FormResult.AttributeError(listOf(FieldError.CITY_TOO_LONG_LENGTH)),
            repository.createTelvaVia("s1", card(city = "x".repeat(101))),
        )
        assertSame(FormResult.FormTagNotFound, repository.createTelvaVia("s1", card(tagIds = listOf("tag-9"))))
        // Neither refused request leaves a card behind.
        assertTrue(backend.store.table("bizCards").isEmpty())
    }
}

/*
 * Drives the memo use case against a local backend in which only one person record, p-1, exists,
 * and checks which result type each outcome maps to. The first test posts a memo, updates it, and
 * then reads the single stored memo row back. The second test shows three outcomes: a missing
 * person on post gives NotFound, a missing memo on update also gives NotFound, and an unreachable
 * server gives Error.
 */
package memousecase

import api.PersonApi
import api.testRetrofit
import app.error.ApiErrorHandler
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import memoresult.PostMemoResult
import memoresult.UpdateMemoResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Saving the memo on a person's card: a new memo, a change to it, and the refusals told apart. */
@RunWith(RobolectricTestRunner::class)
class FenteLorUseCaseTest {
    private lateinit var backend: BackendServer
    private lateinit var useCase: FenteLorUseCase

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val token = backend.store.issueToken(backend.store.addAccount("taro@example.com", "secret-1", "Taro").userId)
        // Seeding p-1 directly into the persons table is what lets the post succeed; p-9 has no
        // row.
        backend.store.table("persons")["p-1"] = mutableMapOf("id" to "p-1")
        useCase = FenteLorUseCase(testRetrofit(token).create(PersonApi::class.java), ApiErrorHandler({}, { false }))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aNewMemoIsSavedAndThenChanged() = runBlocking {
        assertEquals(PostMemoResult.Success, useCase.postNewMemo("p-1", "card-1", "Met at the expo"))
        assertEquals(UpdateMemoResult.Success, useCase.updateMemo("p-1", "card-1", "Call back in May"))
        assertEquals("Call back in May", backend.store.table("personMemos").values.single()["memo"])
    }

    @Test
    fun aMissingPersonOrMemoIsNotFoundAndNoConnectionAnError() = runBlocking {
        assertEquals(PostMemoResult.NotFound, useCase.postNewMemo("p-9", "card-1", "Met at the expo"))
        // This backend is fresh and nothing was posted for p-1 yet, so the update finds no memo to
        // change.
        assertEquals(UpdateMemoResult.NotFound, useCase.updateMemo("p-1", "card-1", "Call back in May"))

        backend.stop()
        assertEquals(PostMemoResult.Error, useCase.postNewMemo("p-1", "card-1", "Met at the expo"))
        // Started again so that the backend tearDown stops is a running one.
        backend = BackendServer.start()
    }
}

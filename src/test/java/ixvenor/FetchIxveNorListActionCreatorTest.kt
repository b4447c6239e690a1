/*
 * Runs FetchIxveNorListActionCreator over a TelvaViaRepository whose BizCardsApi is a
 * java.lang.reflect.Proxy. Each call on the proxy records the requested card ids and returns or
 * throws whatever the test's lambda gives. After the action is dispatched and the main looper is
 * idled, IxveNorListStore's uiState shows Loaded for a returned list and Error for a thrown
 * HttpException.
 */
package ixvenor

import android.os.Looper
import api.BizCardsApi
import app.error.ApiErrorHandler
import app.telvavia.DeleteTelvaViaResultMapper
import app.telvavia.PersonIdResultMapper
import app.telvavia.RegisterImageWithOcrResultMapper
import app.telvavia.RegisterImageWithoutOcrResultMapper
import app.telvavia.ResignBizCardsResultMapper
import app.telvavia.SearchBizCardsResultMapper
import app.telvavia.TelvaViaRepository
import app.telvavia.TelvaViaResultMapper
import app.telvavia.ViewedBizCardsResultMapper
import com.welrerio.domain.entity.ResignationBizCardsRequestBody
import event.ApiClient
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import signout.SignOutCallback
import tw.IxveNorListReducer
import tw.IxveNorListState
import java.lang.reflect.Proxy

/** The resignee update list: the fetched cards, or an error state for any failed fetch. */
@RunWith(RobolectricTestRunner::class)
class FetchIxveNorListActionCreatorTest {

    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = IxveNorListStore(dispatcher, screen, IxveNorListReducer())
    /**
     * Each entry holds the ids sent in one resignBizCards call.
     */
    private val asked = mutableListOf<List<String>>()

    private fun repository(answer: () -> Any?): TelvaViaRepository {
        // The handler accepts only resignBizCards; any other method fails the check with an
        // IllegalStateException.
        val api = Proxy.newProxyInstance(BizCardsApi::class.java.classLoader, arrayOf(BizCardsApi::class.java)) { _, method, args ->
            check(method.name == "resignBizCards")
            // The first argument is the request body, and its telvaViaIds are recorded.
            asked += (args[0] as ResignationBizCardsRequestBody).telvaViaIds
            // The lambda's value is returned as the API result; if the lambda throws, the
            // exception propagates to the repository.
            answer()
        } as BizCardsApi
        return TelvaViaRepository(
            ApiErrorHandler(SignOutCallback { }, { false }), api,
            RegisterImageWithoutOcrResultMapper(), RegisterImageWithOcrResultMapper(), PersonIdResultMapper(),
            DeleteTelvaViaResultMapper(), TelvaViaResultMapper(), SearchBizCardsResultMapper(),
            ViewedBizCardsResultMapper(), ResignBizCardsResultMapper(),
        )
    }

    private fun fetch(repository: TelvaViaRepository): IxveNorListState {
        // runBlocking waits for execute to finish, and the idle then applies the dispatched result
        // in the store.
        runBlocking { FetchIxveNorListActionCreator(dispatcher, repository).execute(arrayListOf("card-1", "card-2")) }
        shadowOf(Looper.getMainLooper()).idle()
        return store.uiState.value
    }

    @Test
    fun theListShowsTheCardsTheServerReturnsForTheNotifiedIds() {
        assertEquals(IxveNorListState.Idle, store.uiState.value)
        assertEquals(IxveNorListState.Loaded(emptyList()), fetch(repository { emptyList<Any>() }))
        // Exactly one call was made, carrying both ids in the order they were given.
        assertEquals(listOf(listOf("card-1", "card-2")), asked)
    }

    @Test
    fun aRefusedFetchShowsTheErrorState() {
        // A 400 JSON error body that the HttpException below wraps.
        val body = """{"statusCode":400,"message":"failed","error":[{"code":"INVALID_ID"}]}"""
            .toResponseBody("application/json".toMediaType())
        // The repository turns the HttpException into a failure, and the store shows Error.
        assertEquals(IxveNorListState.Error, fetch(repository { throw HttpException(Response.error<Any>(400, body)) }))
    }
}

package api

import backend.BackendServer
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.domain.entity.ApiError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import util.JsonFactory

class MelviLixApiTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val account = backend.store.addAccount("hanako@example.com", "secret-2", "Hanako")
        token = backend.store.issueToken(account.userId)
        backend.store.table("companies")["c-1"] = mutableMapOf("id" to "c-1", "name" to "Example Trading")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun followThenUnfollowChangesWhatTheServerHolds() = runBlocking {
        val api = testRetrofit(token).create(MelviLixApi::class.java)
        ApiResponseHandler.checkResponse(api.followCompany("c-1"))
        assertEquals(setOf("user-1/c-1"), backend.store.table("followedCompanies").keys)
        // unfollow is a DELETE that carries the id as a form field, not in the path
        ApiResponseHandler.checkResponse(api.unfollowCompany("c-1"))
        val delete = backend.requests.last()
        assertEquals("DELETE" to "id=c-1", delete.method to String(delete.body))
        assertTrue(backend.store.table("followedCompanies").isEmpty())
    }

    @Test
    fun anUnknownCompanyIsRefusedWithTheApiErrorTheAppParses() = runBlocking {
        val error = apiErrorOf { ApiResponseHandler.checkResponse(testRetrofit(token).create(MelviLixApi::class.java).followCompany("c-9")) }
        assertEquals(404, error.statusCode)
        assertTrue(error.hasError(ErrorCode.NOT_FOUND))
    }

    @Test
    fun aCallWithoutTokenIsRefusedAsInvalidAccessToken() = runBlocking {
        val error = apiErrorOf { ApiResponseHandler.checkResponse(testRetrofit(null).create(MelviLixApi::class.java).followCompany("c-1")) }
        assertEquals(401, error.statusCode)
        assertTrue(error.hasError(ErrorCode.INVALID_ACCESS_TOKEN))
        assertTrue(backend.store.table("followedCompanies").isEmpty())
    }

    private suspend fun apiErrorOf(call: suspend () -> Unit): ApiError {
        try {
            call()
        } catch (e: HttpException) {
            return JsonFactory.moshi().adapter(ApiError::class.java).fromJson(e.response()!!.errorBody()!!.source())!!
        }
        fail("ApiResponseHandler must throw for a refused call")
        throw AssertionError()
    }
}

/*
 * Checks which state the permalink store ends in after the action creator resolves a permalink
 * through a given function. open builds a fresh dispatcher, store, scope and creator on every
 * call, so the calls inside one test share no state. It waits for the launched coroutines and then
 * idles the main looper so that the dispatched action reaches the store. The failure test expects
 * 404 to give NotFound, an IOException or 500 to give Ready, and 401 or 418 to give Failed.
 */
package app.permalink.flux

import android.os.Looper
import app.auth2.CardAction
import app.error.ApiErrorHandler
import app.navigation2.NavDestination
import app.navigation2.Permalink
import app.permalink.state.PermalinkState
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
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
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PermalinkStoreTest {

    /**
     * Builds a Retrofit HttpException carrying the given status code and a JSON body, so a
     * resolver can throw a real HTTP error.
     */
    private fun http(code: Int) = HttpException(
        Response.error<Any>(code, """{"statusCode":$code,"message":"status $code"}""".toResponseBody("application/json".toMediaType()))
    )

    /** Resolves the permalink with [resolve] and returns the store's state afterwards. */
    private fun open(resolve: (Permalink) -> NavDestination): PermalinkState? {
        val screen = object : ScreenInstanceId {}
        val dispatcher = Dispatcher(ApiClient(), screen)
        // The store and the dispatcher share the same screen id, so the store receives what the
        // creator dispatches.
        val store = PermalinkStore(dispatcher, screen)
        val scope = CoroutineScope(SupervisorJob())
        val useCase = object : CardAction {
            override suspend fun execute(params: Permalink) = resolve(params)
        }
        val creator = DispatchPermalinkActionCreator(dispatcher, scope, ApiErrorHandler({}, { false }), useCase)

        creator.execute(Permalink("https://app.example/p/1"))
        // Joins every child job launched on the scope before reading the state; the non-null
        // assertion holds because the scope was built with a SupervisorJob.
        runBlocking { scope.coroutineContext[Job]!!.children.toList().joinAll() }
        // Delivery to the store happens on the main looper, which runs only here.
        shadowOf(Looper.getMainLooper()).idle()
        return store.state.value
    }

    @Test
    fun aResolvedPermalinkIsDispatchedWithItsDestination() {
        assertEquals(PermalinkState.PermalinkDispatched(NavDestination.ToHome), open { NavDestination.ToHome })
    }

    @Test
    fun failuresEndInNotFoundReadyOrFailedByKind() {
        assertEquals(PermalinkState.NotFound, open { throw http(404) })
        assertEquals(PermalinkState.Ready, open { throw IOException("offline") })
        assertEquals(PermalinkState.Ready, open { throw http(500) })
        assertEquals(PermalinkState.Failed, open { throw http(401) })
        assertEquals(PermalinkState.Failed, open { throw http(418) })
    }
}

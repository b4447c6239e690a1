package ecard.takein

import android.os.Looper
import app.error.ApiErrorHandler
import app.repository.VirtualCardRepository
import camerastate.ShowMyQRCodeButtonState
import com.welrerio.domain.entity.virtualcard.VirtualCard
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.domain.entity.virtualcard.VirtualCardUrl
import com.welrerio.flux.core.network.ApiErrorPayload
import action.ErrorAction
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenInstanceStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import signout.SignOutCallback
import java.io.IOException
import java.lang.reflect.Proxy

/** The camera's "my QR code" button: offered only for a virtual card with a URL. */
@RunWith(RobolectricTestRunner::class)
class InitializeShowMyQRCodeButtonStoreTest {

    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val scope = CoroutineScope(SupervisorJob())
    private val store = InitializeShowMyQRCodeButtonStore(dispatcher, screen)

    private fun card(url: String?) = VirtualCard(
        "card-1", null, null, null, null, null, null, null, null, null, null, null, null,
        url?.let { VirtualCardUrl(it, 0, null, null) }, null, null,
    )

    private fun creator(answer: () -> VirtualCard): InitializeShowMyQRCodeButtonActionCreator {
        val repository = Proxy.newProxyInstance(
            VirtualCardRepository::class.java.classLoader, arrayOf(VirtualCardRepository::class.java),
        ) { _, method, _ ->
            check(method.name == "resetVirtualCard")
            answer()
        } as VirtualCardRepository
        return InitializeShowMyQRCodeButtonActionCreator(dispatcher, scope, ApiErrorHandler(SignOutCallback { }, { false }), repository)
    }

    private fun run(creator: InitializeShowMyQRCodeButtonActionCreator): ShowMyQRCodeButtonState? {
        creator.execute()
        runBlocking { scope.coroutineContext[Job]!!.children.toList().joinAll() }
        shadowOf(Looper.getMainLooper()).idle()
        return store.liveData.value
    }

    @Test
    fun theButtonIsOfferedOnlyForACardWithAUrl() {
        assertEquals(
            ShowMyQRCodeButtonState.Available(VirtualCardId("card-1")),
            run(creator { card("https://card.example/abc") }),
        )
        assertEquals(ShowMyQRCodeButtonState.Unavailable, run(creator { card(null) }))
    }

    @Test
    fun onlyItsOwnFailureHidesTheButton() {
        run(creator { card("https://card.example/abc") })
        // An error raised by another creator on the same dispatcher changes nothing.
        val other = object : ScreenInstanceStore {
            override val dispatcher = this@InitializeShowMyQRCodeButtonStoreTest.dispatcher
            override val coroutineScope = scope
        }
        dispatcher.dispatch(ErrorAction(ApiErrorPayload.NetworkError(other, IOException())))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShowMyQRCodeButtonState.Available(VirtualCardId("card-1")), store.liveData.value)

        assertEquals(ShowMyQRCodeButtonState.Unavailable, run(creator { throw IOException("offline") }))
    }
}

package app.di.presentation

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import com.welrerio.WelrerioApplication
import androidx.activity.ComponentActivity
import app.passwordreset.PasswordConfirmDispatch
import app.passwordreset.PasswordEditDispatch
import app.passwordreset.PasswordResetStore
import app.passwordreset.ResetPasswordActionCreator
import app.passwordreset.UrlDispatch
import app.passwordreset.model.PasswordResetEffect
import backend.BackendServer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The reset by mail: the mail asked for through the object graph's AuthRepository, then the
 * new-password screen's pieces as the application's Koin hands them to the screen (the screen
 * passes itself): the mail link's token and the typed passwords reach the screen's store, and the
 * reset goes to the backend stand-in through the object graph's Ktor client.
 */
@RunWith(RobolectricTestRunner::class)
class PresentationModuleTest {
    companion object {
        // Started before the application, whose object graph reads the API base URL when it is built.
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun theMailsLinkAndTheScreensPiecesResetThePasswordOnTheServer() = runBlocking {
        backend.store.addAccount("taro@example.com", "OldPassword1", "Taro")
        // The reset mail, asked for as the request screen does.
        val component = (ApplicationProvider.getApplicationContext<WelrerioApplication>().generatedComponent() as AppComponent)
        component.authRepositoryProvider.get().requestWithLanguage("taro@example.com")
        val link = backend.store.table("passwordResetMails")["taro@example.com"]!!["link"].toString()

        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val koin = GlobalContext.get()
        val store = screen.getViewModel<PasswordResetStore> { parametersOf(screen) }
        koin.get<UrlDispatch> { parametersOf(screen) }.dispatchSendUrl(link)
        koin.get<PasswordEditDispatch> { parametersOf(screen) }.dispatchPasswordEdit("NewPassword2")
        koin.get<PasswordConfirmDispatch> { parametersOf(screen) }.dispatchPasswordConfirm("NewPassword2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(link.substringAfter("token="), store.formState.value.token)

        val effects = mutableListOf<PasswordResetEffect>()
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { store.effects.flow.collect { effects += it } }
        val creator = koin.get<ResetPasswordActionCreator> { parametersOf(screen) }
        creator.execute()
        shadowOf(Looper.getMainLooper()).idle()
        yield()
        collecting.cancel()

        assertEquals(listOf(PasswordResetEffect.Succeeded), effects)
        assertEquals("NewPassword2", backend.store.accountByEmail("taro@example.com")!!.password)
        assertSame(store, screen.getViewModel<PasswordResetStore> { parametersOf(screen) })
    }
}

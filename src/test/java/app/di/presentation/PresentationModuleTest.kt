package app.di.presentation

import android.os.Looper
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The new-password screen's pieces as the application's Koin hands them to the screen (the screen
 * passes itself): the mail link's token and the typed passwords reach the screen's store, and the
 * reset goes to the backend stand-in through the object graph's Ktor client.
 */
@RunWith(RobolectricTestRunner::class)
class PresentationModuleTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theScreensPiecesShareItsStoreAndResetThePasswordOnTheServer() = runBlocking {
        backend.store.addAccount("taro@example.com", "OldPassword1", "Taro")
        val mail = java.net.URL(backend.baseUrl + "accounts/me/password/reset").openConnection() as java.net.HttpURLConnection
        mail.requestMethod = "POST"
        mail.doOutput = true
        mail.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        mail.outputStream.use { it.write("email=taro%40example.com".toByteArray()) }
        assertEquals(204, mail.responseCode)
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

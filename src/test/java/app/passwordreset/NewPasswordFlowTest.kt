package app.passwordreset

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.compose3.PasswordResetScreen
import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import app.flux.ActionDispatcher
import app.flux.Dispatcher
import app.password.reset.PasswordResetViewProperty.ErrorSection
import app.password.reset.PasswordResetViewProperty.PasswordError
import app.password.reset.PasswordResetViewPropertyMapper
import app.passwordreset.api.Causes
import app.passwordreset.api.ResetPasswordResponse
import app.passwordreset.model.PasswordResetEffect
import app.passwordreset.model.PasswordResetRepository
import com.welrerio.WelrerioApplication
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import password.reset.PasswordResetReducer
import screeninstance.ScopeHolder

/**
 * The new-password job as the screen drives it: the mail link's URL, the two fields, then the
 * register button, on the app's flux bus.
 */
@RunWith(RobolectricTestRunner::class)
class NewPasswordFlowTest {

    /** What the server answers, and what it was sent. */
    private class Server(var answer: ResetPasswordResponse) : PasswordResetRepository.Source {
        val sent = mutableListOf<Pair<String, String>>()
        override suspend fun resetPassword(token: String, password: String): ResetPasswordResponse {
            sent += token to password
            return answer
        }
    }

    private val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()
    private val bus = (app.generatedComponent() as AppComponent).apiClientProvider.get()
    private val dispatcher = ActionDispatcher(Dispatcher(bus, ScopeHolder.ActivityScope()))
    private val store = PasswordResetStore(dispatcher, PasswordResetReducer(), PasswordResetViewPropertyMapper)
    private val server = Server(ResetPasswordResponse.Success)
    private val creator = ResetPasswordActionCreator(dispatcher, PasswordResetRepository(server), store)

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun deliver() = shadowOf(Looper.getMainLooper()).idle()

    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun fillIn(link: String, password: String, confirm: String) {
        UrlDispatch(dispatcher).dispatchSendUrl(link)
        PasswordEditDispatch(dispatcher).dispatchPasswordEdit(password)
        PasswordConfirmDispatch(dispatcher).dispatchPasswordConfirm(confirm)
        deliver()
    }

    private fun register() {
        runBlocking { creator.execute() }
        deliver()
    }

    private fun errors() = (store.viewState.flow.let { runBlocking { it.first() } }.errorSection as ErrorSection.Shown).messages

    @Test
    fun newPasswordIsSentWithTheTokenOfTheMailLink() = runBlocking {
        val effects = mutableListOf<PasswordResetEffect>()
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { store.effects.flow.collect { effects += it } }
        fillIn("https://ap.service.example/v/account/reset-password?token=tok-123", "N3w-secret", "N3w-secret")
        deliver()

        register()
        yield()
        collecting.cancel()

        assertEquals(listOf("tok-123" to "N3w-secret"), server.sent)
        assertEquals(listOf(PasswordResetEffect.Succeeded), effects)
        assertFalse(store.viewState.flow.first().isLoading)
    }

    /** The screen as PasswordSetContent puts it together: its fields and button drive the dispatchers and the creator. */
    @Test
    fun screenShowsWhyTheNewPasswordIsRefused() {
        UrlDispatch(dispatcher).dispatchSendUrl("https://ap.service.example/v/account/reset-password?token=stale")
        compose.setContent {
            PasswordResetScreen(
                modifier = Modifier,
                store = store,
                onBackButtonClicked = {},
                onPasswordChanged = { PasswordEditDispatch(dispatcher).dispatchPasswordEdit(it) },
                onConfirmPasswordChanged = { PasswordConfirmDispatch(dispatcher).dispatchPasswordConfirm(it) },
                onResetButtonClicked = { runBlocking { creator.execute() } },
            )
        }
        val (password, confirm) = editTexts(compose.activity.window.decorView)
        compose.runOnUiThread {
            password.setText("N3w-secret")
            confirm.setText("N3w-secreT")
        }
        deliver()
        compose.onNodeWithText("Reset password").performClick()
        deliver()
        compose.onNodeWithText("The passwords do not match.").assertExists()

        compose.runOnUiThread { confirm.setText("N3w-secret") }
        deliver()
        server.answer = ResetPasswordResponse.Failure.InvalidToken
        compose.onNodeWithText("Reset password").performClick()
        deliver()
        compose.onNodeWithText("This reset link is invalid or has expired. Request a new one.").assertExists()
        assertEquals(listOf("stale" to "N3w-secret"), server.sent)
    }

    @Test
    fun mismatchedOrEmptyPasswordsAreNotSent() {
        fillIn("https://ap.service.example/v/account/reset-password?token=tok-1", "N3w-secret", "N3w-secreT")
        register()
        assertEquals(listOf(PasswordError.NotMatch), errors())

        fillIn("https://ap.service.example/v/account/reset-password?token=tok-1", "  ", "N3w-secret")
        register()
        assertEquals(listOf(PasswordError.PasswordEmpty), errors())

        fillIn("https://ap.service.example/v/account/reset-password?token=tok-1", "N3w-secret", "")
        register()
        assertEquals(listOf(PasswordError.ConfirmPasswordEmpty), errors())

        assertTrue(server.sent.isEmpty())
    }

    @Test
    fun refusalsOfTheServerShowTheirMessages() {
        fillIn("https://ap.service.example/v/account/reset-password?token=stale", "N3w-secret", "N3w-secret")

        server.answer = ResetPasswordResponse.Failure.InvalidToken
        register()
        assertEquals(listOf(PasswordError.InvalidPasswordResetToken), errors())
        assertFalse(runBlocking { store.viewState.flow.first() }.isLoading)

        server.answer = ResetPasswordResponse.Failure.Causes(
            listOf(Causes.INVALID_PASSWORD_INSUFFICIENT_LENGTH, Causes.INVALID_PASSWORD_LENGTH_OVER_LIMIT, Causes.USED_PASSWORD_ALREADY_USED),
        )
        register()
        assertEquals(listOf(PasswordError.InvalidPasswordLength, PasswordError.UsedPassword), errors())
    }
}
